package com.bririren.ap;

/**
 * Stand-in for the application server's web service reply: a message id ("OK" on success), a
 * message text, and the rec key or timestamp that the call hands back.
 */
public class ReturnValueManager {

    private String msgID;
    private String msg;
    private String recKey;
    private String timestamp;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRecKey() {
        return recKey;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
