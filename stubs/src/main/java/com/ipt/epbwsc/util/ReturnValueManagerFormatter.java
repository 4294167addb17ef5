package com.ipt.epbwsc.util;

import com.bririren.ap.ReturnValueManager;

/**
 * Stand-in for the framework's reply formatter.
 */
public class ReturnValueManagerFormatter {

    public static String getFormattedReturnValueManagerInformation(ReturnValueManager returnValueManager) {
        return returnValueManager.getMsgID() + ": " + returnValueManager.getMsg();
    }
}
