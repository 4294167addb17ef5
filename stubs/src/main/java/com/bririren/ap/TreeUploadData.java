package com.bririren.ap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server's web service type: one record of a master-detail upload,
 * its rec key, the rec key of the record it belongs to, its table and its column values.
 */
public class TreeUploadData {

    private String recKey;
    private String refRecKey;
    private String tableName;
    private final List<UploadData> uploadData = new ArrayList<UploadData>();

    public String getRecKey() {
        return recKey;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public String getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(String refRecKey) {
        this.refRecKey = refRecKey;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the list that this record holds, so rows added to it are uploaded.
     */
    public List<UploadData> getUploadData() {
        return uploadData;
    }
}
