package com.bririren.ap;

/**
 * Stand-in for the application server's web service type: one column value of an uploaded
 * record.
 */
public class UploadData {

    private String tableName;
    private String columnName;
    private String value;
    private String columnType;

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }
}
