/*
 * Lets a user tick the applications and privileges granted to one role in a check-box tree, then
 * saves the choice both remotely and locally. On Save it checks out the EP_ROLE record through the
 * web service and walks the tree breadth-first. Each selected application node (leaf type 2) and
 * each selected privilege node (leaf type 4) beneath it becomes a row, and every row gets a fresh
 * rec key from the server. The rows go up in one master-detail call; only if that succeeds does
 * the local database swap the role's old rows for the new ones. roleID, roleRecKey and timeStamp
 * are the shared state every step reads, so they must be set before Save is pressed.
 */
package com.bririren.privilege.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ap.UploadData;
import com.bririren.privilege.src.CheckNode;
import com.ipt.epbett.EpbEntityCenter;
import com.ipt.epbett.entity.EpRole;
import com.ipt.epbett.entity.EpRoleApp;
import com.ipt.epbett.entity.EpRoleAppPrivilege;
import com.ipt.epbfrw.EpbSharedObjects;
import com.ipt.epbmsg.EpbSimpleMessenger;
import com.ipt.epbwsc.EpbWebServiceConsumer;
import com.ipt.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

public class PrivilegeDialog extends JDialog {

    /**
     * Role code written into every ROLE_ID column and used to load the tree.
     */
    private String roleID;
    /**
     * Role rec key as a numeric string; Save parses it with both BigDecimal and BigInteger, so it
     * must be a whole number such as "10101".
     */
    private String roleRecKey;
    /**
     * Version stamp sent with checkout and update; replaced by the server's stamp after each
     * successful save.
     */
    private String timeStamp;
    /**
     * Charset passed to the tree loader, the checkout and the master-detail update.
     */
    private String charSet;
    private String siteNum;
    private String userID;

    /**
     * Starts as an empty entity so Save can fill it even when the dialog was built without an
     * EpRole; Save later merges it into the local database.
     */
    private EpRole epRole = new EpRole();

    /**
     * Public so callers can reach the tree that Save reads selections from.
     */
    public AppListTree appListTree;
    private JPanel buttonPanel;
    public JButton cancelButton;
    private JLabel topSpacerLabel;
    private JLabel bottomSpacerLabel;
    public JButton saveButton;
    private JScrollPane scrollPane;
    public JPanel treePanel;

    /**
     * Builds only the widgets and session values; no tree is loaded, so callers must use the three
     * setters and then InitNodeListTree before Save, or the parses of a null rec key fail.
     */
    @Deprecated
    public PrivilegeDialog(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.charSet = EpbSharedObjects.getCharset();
        this.siteNum = EpbSharedObjects.getSiteNum();
        this.userID = EpbSharedObjects.getUserId();
    }

    /**
     * Only stores the value; the tree is not reloaded, so call InitNodeListTree afterwards if the
     * role changed.
     */
    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    /**
     * Must hold a whole-number string, because Save converts it with new BigInteger, which rejects
     * a value like "10101.0".
     */
    public void setRoleRecKey(String roleRecKey) {
        this.roleRecKey = roleRecKey;
    }

    /**
     * Used as the optimistic stamp for checkout and update, so a stale value makes the server
     * reject the save.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Deprecated
    public PrivilegeDialog(String roleRecKey, String roleID, String timeStamp, Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.charSet = EpbSharedObjects.getCharset();
        this.siteNum = EpbSharedObjects.getSiteNum();
        this.userID = EpbSharedObjects.getUserId();
        this.roleID = roleID;
        this.roleRecKey = roleRecKey;
        this.timeStamp = timeStamp;
        InitNodeListTree();
    }

    /**
     * Takes role code, rec key and stamp from the entity, e.g. a BigDecimal rec key 10101 becomes
     * "10101", and keeps the entity so Save merges the same object.
     */
    public PrivilegeDialog(EpRole epRole, Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        this.epRole = epRole;
        this.charSet = EpbSharedObjects.getCharset();
        this.siteNum = EpbSharedObjects.getSiteNum();
        this.userID = EpbSharedObjects.getUserId();
        this.roleID = epRole.getRoleId();
        this.roleRecKey = epRole.getRecKey().toString();
        this.timeStamp = epRole.getTimeStamp();
        InitNodeListTree();
    }

    //TREE
    public void InitNodeListTree() {
        // Fills the tree for the current roleID in the session charset; roleID must already be
        // set.
        appListTree.initNodeListTree(this.roleID, charSet);
    }

    /**
     * Builds the tree inside a borderless scroll pane above a row holding the Save and Cancel
     * buttons.
     */
    private void initComponents() {
        treePanel = new JPanel();
        scrollPane = new JScrollPane();
        appListTree = new AppListTree();
        buttonPanel = new JPanel();
        topSpacerLabel = new JLabel();
        saveButton = new JButton();
        cancelButton = new JButton();
        bottomSpacerLabel = new JLabel();

        // Closing the window disposes the dialog, while Cancel only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        treePanel.setPreferredSize(new Dimension(400, 500));

        scrollPane.setBorder(null);

        appListTree.setFont(new Font("SansSerif", Font.BOLD, 12));
        appListTree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                appListTreeMouseClicked(evt);
            }
        });

        // The 400 by 500 gaps give the tree a preferred size, so the scroll pane's viewport opens
        // at that size.
        GroupLayout appListTreeLayout = new GroupLayout(appListTree);
        appListTree.setLayout(appListTreeLayout);
        appListTreeLayout.setHorizontalGroup(
            appListTreeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        appListTreeLayout.setVerticalGroup(
            appListTreeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 500, Short.MAX_VALUE)
        );

        scrollPane.setViewportView(appListTree);

        GroupLayout treePanelLayout = new GroupLayout(treePanel);
        treePanel.setLayout(treePanelLayout);
        treePanelLayout.setHorizontalGroup(
            treePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        treePanelLayout.setVerticalGroup(
            treePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
        );

        saveButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        saveButton.setText("Save");
        saveButton.setMaximumSize(new Dimension(80, 23));
        saveButton.setMinimumSize(new Dimension(80, 23));
        saveButton.setPreferredSize(new Dimension(80, 23));
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new Dimension(80, 23));
        cancelButton.setMinimumSize(new Dimension(80, 23));
        cancelButton.setPreferredSize(new Dimension(80, 23));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The 224-pixel minimum leading gap pushes the two 80-pixel buttons to the right edge of
        // the 400-pixel row.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(topSpacerLabel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addComponent(bottomSpacerLabel, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap(224, Short.MAX_VALUE)
                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The zero-height spacer labels plus the 4 and 5 pixel gaps set the row's padding above
        // and below the buttons.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addComponent(topSpacerLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(bottomSpacerLabel, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Stacks the tree panel directly over the button panel with no gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(treePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(treePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the window from the preferred sizes once; since it is not resizable, this fixes
        // its final size.
        pack();
    }

    private void appListTreeMouseClicked(MouseEvent evt) {
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        //根据epRole和appListTree的内容构建List
        CheckNode root = appListTree.getRootCheckNode();
        // The enumeration includes the root and every descendant, level by level; only the leaf
        // types checked below produce rows.
        Enumeration e = root.breadthFirstEnumeration();//广度遍历
        //消费服务类实例
        EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = new ReturnValueManager();
        //构造
        ArrayList<EpRoleApp> epRoleApps = new ArrayList<EpRoleApp>();
        ArrayList<EpRoleAppPrivilege> epRoleAppPrivileges = new ArrayList<EpRoleAppPrivilege>();
        //----------------------------------------------------//
        returnValueManager = consumer.consumeCheckOut(charSet, EpbSharedObjects.getSiteNum(), this.userID, "EP_ROLE", this.roleRecKey, this.timeStamp);
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        ArrayList<TreeUploadData> treeUploadDataList = new ArrayList<TreeUploadData>();
        ArrayList<UploadData> uploadData = new ArrayList<UploadData>();
        //RoleID
        epRole.setRoleId(this.roleID);
        epRole.setRecKey(new BigDecimal(this.roleRecKey));
        //RoleID
        TreeUploadData treeUploadDataMas = new TreeUploadData();
        // Column values for this entry are added through the list returned by getUploadData.
        uploadData = (ArrayList) treeUploadDataMas.getUploadData();
        UploadData roleUploadData = new UploadData();
        roleUploadData.setTableName("EP_ROLE");
        roleUploadData.setColumnName("ROLE_ID");
        roleUploadData.setValue(this.roleID);
        roleUploadData.setColumnType("C");
        uploadData.add(roleUploadData);
        treeUploadDataMas.setRecKey(this.roleRecKey);
        treeUploadDataMas.setTableName("EP_ROLE");
        treeUploadDataList.add(treeUploadDataMas);
        //----------------------------------------------------//
        while (e.hasMoreElements()) {
            CheckNode node = (CheckNode) e.nextElement();
            EpRoleApp epRoleApp = new EpRoleApp();
            String appRecKey = "";
            // For example, if app A is ticked with privilege P1 ticked and P2 not, the list ends
            // as EP_ROLE, EP_ROLE_APP(A), EP_ROLE_APP_PRIVILEGE(P1); each app's privileges follow
            // it before the next app is read.
            if (node.getTreeLeafType() == 2 && node.isSelected()) {
                //EpRoleApp【EP_ROLE_APP】TABLE
                TreeUploadData treeUploadDataRoleApp = new TreeUploadData();
                uploadData = (ArrayList) treeUploadDataRoleApp.getUploadData();
                UploadData roleAppUploadData = new UploadData();
                roleAppUploadData.setTableName("EP_ROLE_APP");
                roleAppUploadData.setColumnName("MAIN_REC_KEY");
                roleAppUploadData.setValue(this.roleRecKey);
                roleAppUploadData.setColumnType("C");
                epRoleApp.setMainRecKey(new BigInteger(this.roleRecKey));
                uploadData.add(roleAppUploadData);
                //---------------------//
                roleAppUploadData = new UploadData();
                roleAppUploadData.setTableName("EP_ROLE_APP");
                roleAppUploadData.setColumnName("ROLE_ID");
                roleAppUploadData.setValue(this.roleID);
                roleAppUploadData.setColumnType("C");
                epRoleApp.setRoleId(this.roleID);
                uploadData.add(roleAppUploadData);
                //---------------------//
                roleAppUploadData = new UploadData();
                roleAppUploadData.setTableName("EP_ROLE_APP");
                roleAppUploadData.setColumnName("APP_CODE");
                roleAppUploadData.setValue(node.getAppCode());
                roleAppUploadData.setColumnType("C");
                epRoleApp.setAppCode(node.getAppCode());
                uploadData.add(roleAppUploadData);
                //---------------------//
                if (getRecKey(consumer) == null) {
                    return;
                }
                appRecKey = getRecKey(consumer);
                // Local rows take the stamp held before the update, not the one the server
                // returns.
                epRoleApp.setTimeStamp(this.timeStamp);
                epRoleApp.setRecKey(new BigDecimal(appRecKey));
                epRoleApps.add(epRoleApp);
                //---------------------//
                epRoleApp.setMasRecKey(new BigInteger(this.roleRecKey));
                //---------------------//
                treeUploadDataRoleApp.setRecKey(appRecKey);
                treeUploadDataRoleApp.setTableName("EP_ROLE_APP");
                treeUploadDataRoleApp.setRefRecKey(roleRecKey);
                treeUploadDataList.add(treeUploadDataRoleApp);
                //----------------------------------------------------//
                //PrivilegeCode【EP_ROLE_APP_PRIVILEGE】TABLE
                Enumeration ePrivilege = node.breadthFirstEnumeration();//广度遍历
                while (ePrivilege.hasMoreElements()) {
                    CheckNode priCheckNode = (CheckNode) ePrivilege.nextElement();
                    EpRoleAppPrivilege epRoleAppPrivilege = new EpRoleAppPrivilege();
                    if (priCheckNode.getTreeLeafType() == 4 && priCheckNode.isSelected()) {
                        TreeUploadData treeUploadDataRoleAppPri = new TreeUploadData();
                        uploadData = (ArrayList) treeUploadDataRoleAppPri.getUploadData();
                        UploadData roleAppPriUploadData = new UploadData();
                        roleAppPriUploadData.setTableName("EP_ROLE_APP_PRIVILEGE");
                        roleAppPriUploadData.setColumnName("MAIN_REC_KEY");
                        roleAppPriUploadData.setValue(this.roleRecKey);
                        roleAppPriUploadData.setColumnType("C");
                        epRoleAppPrivilege.setMainRecKey(new BigInteger(this.roleRecKey));
                        uploadData.add(roleAppPriUploadData);
                        //---------------------//
                        roleAppPriUploadData = new UploadData();
                        roleAppPriUploadData.setTableName("EP_ROLE_APP_PRIVILEGE");
                        roleAppPriUploadData.setColumnName("ROLE_ID");
                        roleAppPriUploadData.setValue(this.roleID);
                        roleAppPriUploadData.setColumnType("C");
                        epRoleAppPrivilege.setRoleId(this.roleID);
                        uploadData.add(roleAppPriUploadData);
                        //---------------------//
                        roleAppPriUploadData = new UploadData();
                        roleAppPriUploadData.setTableName("EP_ROLE_APP_PRIVILEGE");
                        roleAppPriUploadData.setColumnName("APP_CODE");
                        // APP_CODE comes from the enclosing application node, not from the
                        // privilege node.
                        roleAppPriUploadData.setValue(node.getAppCode());
                        roleAppPriUploadData.setColumnType("C");
                        epRoleAppPrivilege.setAppCode(node.getAppCode());
                        uploadData.add(roleAppPriUploadData);
                        //---------------------//
                        roleAppPriUploadData = new UploadData();
                        roleAppPriUploadData.setTableName("EP_ROLE_APP_PRIVILEGE");
                        roleAppPriUploadData.setColumnName("PRI_ID");
                        roleAppPriUploadData.setValue(priCheckNode.getPrivilegeID());
                        roleAppPriUploadData.setColumnType("C");
                        epRoleAppPrivilege.setPriId(priCheckNode.getPrivilegeID());
                        uploadData.add(roleAppPriUploadData);
                        //---------------------//
                        if (getRecKey(consumer) == null) {
                            return;
                        }
                        String priRecKey = getRecKey(consumer);
                        epRoleAppPrivilege.setRecKey(new BigDecimal(priRecKey));
                        epRoleAppPrivilege.setTimeStamp(this.timeStamp);
                        epRoleAppPrivileges.add(epRoleAppPrivilege);
                        // The master rec key and ref rec key both point at the parent
                        // application's new key, tying each privilege to its EP_ROLE_APP row.
                        epRoleAppPrivilege.setMasRecKey(new BigInteger(appRecKey));
                        //---------------------//
                        treeUploadDataRoleAppPri.setRecKey(priRecKey);
                        treeUploadDataRoleAppPri.setTableName("EP_ROLE_APP_PRIVILEGE");
                        treeUploadDataRoleAppPri.setRefRecKey(appRecKey);
                        treeUploadDataList.add(treeUploadDataRoleAppPri);
                    }
                }
                //----------------------------------------------------//
            }
        }
        //----------------------------------------------------//
        returnValueManager = consumer.consumeUpdateMasterDetail(charSet, siteNum, userID, this.roleRecKey, this.timeStamp, "EP_ROLE", treeUploadDataList);
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        // Shows the success message ID, which at this point is "OK".
        EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsgID());
        //完成操作设置TimeStamp并更新本地数据库
        this.timeStamp = returnValueManager.getTimestamp();
        epRole.setTimeStamp(this.timeStamp);
        //更新本地数据库
        EntityManager em = EpbEntityCenter.getEntityManager();
        EntityTransaction et = em.getTransaction();
        et.begin();
        //清空该角色原有的权限
        Query query = em.createNativeQuery("DELETE FROM EP_ROLE_APP WHERE MAIN_REC_KEY=?1");
        query.setParameter(1, new BigDecimal(this.roleRecKey));
        query.executeUpdate();
        //清空该角色原有的子项权限
        query = em.createNativeQuery("DELETE FROM EP_ROLE_APP_PRIVILEGE WHERE MAIN_REC_KEY=?1");
        query.setParameter(1, new BigDecimal(this.roleRecKey));
        query.executeUpdate();
        //保存所有改动数据到本地数据库
        EpbEntityCenter.merge(epRole);
        EpbEntityCenter.persist(em, epRoleApps);
        EpbEntityCenter.persist(em, epRoleAppPrivileges);
        et.commit();
        em.close();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        // Only hides the dialog; a modal setVisible(true) call then returns to its caller.
        setVisible(false);
    }

    //从服务器主数据库获取 RecKey
    private String getRecKey(EpbWebServiceConsumer consumer) {
        ReturnValueManager returnValueManager = consumer.consumeGetRecKey("eng");
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return null;
        }
        return returnValueManager.getRecKey();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        //测试用
        try {
            UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
            //警告::必须写到最新服务器！！！！！
            EpbWebServiceConsumer.redirect("http://203.0.113.1:4474/EPB_AP_WS/EPB_APService?wsdl");
            EpbSharedObjects.setSiteNum("36");
            EpbSharedObjects.setOrgId("0002");
            EpbSharedObjects.setLocId("0002");
            EpbSharedObjects.setUserId("Admin");
            EpbSharedObjects.setCharset("eng");
            EpbSharedObjects.setHomeName("EPB");
            EpbSharedObjects.setTransferWsdl("http://203.0.113.1:4474/EPB_TRANS_EPB/EPB_TRANSService?wsdl");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Builds a sample role in memory; the EpRole constructor reads code, rec key and
                // stamp from it.
                EpRole epRole = new EpRole();
                epRole.setRoleId("RoleId01");
                epRole.setRecKey(new BigDecimal("10101"));
                epRole.setTimeStamp("1:20090512 10:25:50");
                PrivilegeDialog dialog = new PrivilegeDialog(epRole, new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {

                    // Ends the JVM when the window is closed so the test run does not linger.
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });

    }
}
