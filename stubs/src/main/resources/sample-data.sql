-- Sample data for the stand-in local database, loaded once into a new, empty database.
INSERT INTO EP_APP (REC_KEY, APP_ID, APP_CODE, APP_NAME, APP_TYPE, INTERNAL, REF_APP_ID) VALUES
(1, 'SA', 'SA', 'Sales', 'G', 'N', ''),
(2, 'ST', 'ST', 'Stock', 'G', 'N', ''),
(3, 'SAR', 'SAR', 'Sales Reports', 'G', 'N', 'SA'),
(4, 'SA01', 'SAORD', 'Sales Order', 'J', 'N', 'SA'),
(5, 'SA02', 'SAINV', 'Sales Invoice', 'J', 'N', 'SA'),
(6, 'SAR01', 'SARPT', 'Sales Summary', 'J', 'N', 'SAR'),
(7, 'ST01', 'STADJ', 'Stock Adjustment', 'J', 'N', 'ST'),
(8, 'ST02', 'STTRF', 'Stock Transfer', 'J', 'N', 'ST'),
(9, 'ST09', 'STSYS', 'Stock Internal Job', 'J', 'Y', 'ST'),
(10, 'ST10', 'STWEB', 'Stock Web Page', 'W', 'N', 'ST');

INSERT INTO EP_APP_PRIVILEGE (REC_KEY, APP_CODE, PRI_ID, PRI_NAME, PRI_TYPE, REF_PRI_ID) VALUES
(101, 'SAORD', 'ORD', 'Order', 'G', ''),
(102, 'SAORD', 'ORD_NEW', 'New Order', 'P', 'ORD'),
(103, 'SAORD', 'ORD_DEL', 'Delete Order', 'P', 'ORD'),
(104, 'SAORD', 'ORD_PRT', 'Printing', 'G', 'ORD'),
(105, 'SAORD', 'ORD_PRT_A4', 'Print A4', 'P', 'ORD_PRT'),
(106, 'SAINV', 'INV', 'Invoice', 'G', ''),
(107, 'SAINV', 'INV_NEW', 'New Invoice', 'P', 'INV'),
(108, 'SAINV', 'INV_VOID', 'Void Invoice', 'P', 'INV'),
(109, 'SARPT', 'RPT', 'Report', 'G', ''),
(110, 'SARPT', 'RPT_VIEW', 'View Report', 'P', 'RPT'),
(111, 'STADJ', 'ADJ', 'Adjustment', 'G', ''),
(112, 'STADJ', 'ADJ_NEW', 'New Adjustment', 'P', 'ADJ'),
(113, 'STADJ', 'ADJ_POST', 'Post Adjustment', 'P', 'ADJ'),
(114, 'STTRF', 'TRF', 'Transfer', 'G', ''),
(115, 'STTRF', 'TRF_NEW', 'New Transfer', 'P', 'TRF');

INSERT INTO EP_ROLE (REC_KEY, ROLE_ID, TIME_STAMP) VALUES (10101, 'RoleId01', '1:20090512 10:25:50');

INSERT INTO EP_ROLE_APP (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, ROLE_ID, APP_CODE, TIME_STAMP) VALUES
(201, 10101, 10101, 'RoleId01', 'SAORD', '1:20090512 10:25:50'),
(202, 10101, 10101, 'RoleId01', 'STADJ', '1:20090512 10:25:50');

INSERT INTO EP_ROLE_APP_PRIVILEGE (REC_KEY, MAIN_REC_KEY, MAS_REC_KEY, ROLE_ID, APP_CODE, PRI_ID, TIME_STAMP) VALUES
(301, 10101, 201, 'RoleId01', 'SAORD', 'ORD_NEW', '1:20090512 10:25:50'),
(302, 10101, 201, 'RoleId01', 'SAORD', 'ORD_PRT_A4', '1:20090512 10:25:50'),
(303, 10101, 202, 'RoleId01', 'STADJ', 'ADJ_POST', '1:20090512 10:25:50');
