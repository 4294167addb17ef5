package com.ipt.epbmsg;

import javax.swing.JOptionPane;

/**
 * Stand-in for the framework's messenger: a plain message box.
 */
public class EpbSimpleMessenger {

    public static void showSimpleMessage(String message) {
        JOptionPane.showMessageDialog(null, message);
    }
}
