package com.ipt.epbwsc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the framework's web service client and the application server behind it. The
 * server runs in this process and keeps its check-outs, timestamps and uploaded records for one
 * program run; redirect only keeps the address, nothing connects to it.
 */
public class EpbWebServiceConsumer {

    private static String url;
    // "TABLE:recKey" to the user that has the record checked out
    private static final Map<String, String> checkOuts = new HashMap<String, String>();
    // "TABLE:recKey" to the record's timestamp on the server
    private static final Map<String, String> timestamps = new HashMap<String, String>();
    private static final Map<String, List<TreeUploadData>> records = new HashMap<String, List<TreeUploadData>>();
    private static long lastRecKey;
    private static int version;

    public static void redirect(String url) {
        EpbWebServiceConsumer.url = url;
    }

    /**
     * Checks the record out to the user, unless another user has it checked out or its timestamp
     * on the server is not the one given.
     */
    public ReturnValueManager consumeCheckOut(String charset, String siteNum, String userId, String tableName, String recKey, String timestamp) {

        String record = tableName + ":" + recKey;
        String owner = checkOuts.get(record);
        if (owner != null && !owner.equals(userId)) {
            return reply("E", record + " is checked out by " + owner);
        }
        String serverTimestamp = timestamps.get(record);
        if (serverTimestamp != null && !serverTimestamp.equals(timestamp)) {
            return reply("E", record + " was changed at " + serverTimestamp + " since " + timestamp);
        }
        checkOuts.put(record, userId);
        timestamps.put(record, timestamp);
        return reply("OK", "");
    }

    /**
     * Hands out a rec key larger than any before: the current time in milliseconds, or the last
     * key plus one when keys are asked for faster than that, so keys stay new across program starts.
     */
    public ReturnValueManager consumeGetRecKey(String charset) {

        lastRecKey = Math.max(lastRecKey + 1, System.currentTimeMillis());
        ReturnValueManager returnValueManager = reply("OK", "");
        returnValueManager.setRecKey(String.valueOf(lastRecKey));
        return returnValueManager;
    }

    /**
     * Keeps the uploaded rows of a record that the user has checked out with that timestamp, when
     * every row but the master refers to a rec key of the same upload; then gives the record a
     * new timestamp, returns it and releases the check-out.
     */
    public ReturnValueManager consumeUpdateMasterDetail(String charset, String siteNum, String userId, String recKey, String timestamp, String tableName, List<TreeUploadData> rows) {

        String record = tableName + ":" + recKey;
        if (!userId.equals(checkOuts.get(record)) || !timestamp.equals(timestamps.get(record))) {
            return reply("E", record + " is not checked out by " + userId + " at " + timestamp);
        }
        Set<String> recKeys = new HashSet<String>();
        for (TreeUploadData row : rows) {
            recKeys.add(row.getRecKey());
        }
        for (TreeUploadData row : rows) {
            boolean master = row.getRecKey().equals(recKey) && row.getTableName().equals(tableName);
            if (!master && !recKeys.contains(row.getRefRecKey())) {
                return reply("E", row.getTableName() + ":" + row.getRecKey() + " refers to no uploaded record");
            }
        }
        records.put(record, rows);
        String newTimestamp = ++version + ":" + new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date());
        timestamps.put(record, newTimestamp);
        checkOuts.remove(record);
        ReturnValueManager returnValueManager = reply("OK", "");
        returnValueManager.setTimestamp(newTimestamp);
        return returnValueManager;
    }

    private static ReturnValueManager reply(String msgID, String msg) {

        ReturnValueManager returnValueManager = new ReturnValueManager();
        returnValueManager.setMsgID(msgID);
        returnValueManager.setMsg(msg);
        return returnValueManager;
    }
}
