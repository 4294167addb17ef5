package com.ipt.epbfrw;

/**
 * Stand-in for the framework's shared objects: the session settings that a program sets once and
 * its dialogs read.
 */
public class EpbSharedObjects {

    private static String siteNum;
    private static String orgId;
    private static String locId;
    private static String userId;
    private static String charset;
    private static String homeName;
    private static String transferWsdl;

    public static String getSiteNum() {
        return siteNum;
    }

    public static void setSiteNum(String siteNum) {
        EpbSharedObjects.siteNum = siteNum;
    }

    public static void setOrgId(String orgId) {
        EpbSharedObjects.orgId = orgId;
    }

    public static void setLocId(String locId) {
        EpbSharedObjects.locId = locId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        EpbSharedObjects.userId = userId;
    }

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String charset) {
        EpbSharedObjects.charset = charset;
    }

    public static void setHomeName(String homeName) {
        EpbSharedObjects.homeName = homeName;
    }

    public static void setTransferWsdl(String transferWsdl) {
        EpbSharedObjects.transferWsdl = transferWsdl;
    }
}
