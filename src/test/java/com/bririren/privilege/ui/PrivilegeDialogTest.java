/*
 * Drives PrivilegeDialog against the TestData database and the in-process server of
 * EpbWebServiceConsumer: pick nodes by label, change them, press Save through save, then read
 * EP_ROLE_APP and EP_ROLE_APP_PRIVILEGE back. The server keeps its timestamps for the whole run
 * but load resets only the database, so each role rec key is saved in at most one test, always
 * starting from T0.
 */
package com.bririren.privilege.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.privilege.src.CheckNode;
import com.ipt.epbett.entity.EpRole;
import com.ipt.epbfrw.EpbSharedObjects;

import java.awt.EventQueue;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Test;

public class PrivilegeDialogTest {

    @Before
    public void setUp() {

        TestData.load();
        EpbSharedObjects.setSiteNum("36");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
    }

    @Test
    public void saveUploadsAndStoresTheCheckedAppsAndPrivileges() throws Exception {

        PrivilegeDialog dialog = new PrivilegeDialog(role("10101"), null, false);
        node(dialog, "Pri A").setSelected(true);
        node(dialog, "Pri B").setSelected(false);

        assertEquals("OK", save(dialog));
        assertEquals(Arrays.asList("APP1"), apps("10101"));
        assertEquals(Arrays.asList("P1A under APP1"), privileges("10101"));
        assertNotEquals("T0", TestData.rows("SELECT TIME_STAMP FROM EP_ROLE WHERE REC_KEY=?1", 10101).get(0));

        // This second save passes only if the dialog checks out with the timestamp the first save
        // returned, because the server refuses T0 once the record holds a newer one.
        node(dialog, "App Two [A2]").setSelected(true);
        assertEquals("OK", save(dialog));
        assertEquals(Arrays.asList("APP1", "APP2"), apps("10101"));
        assertEquals(Arrays.asList("P1A under APP1", "P2A under APP2"), privileges("10101"));
    }

    @Test
    public void saveIsRefusedWhenTheRoleWasSavedSinceTheDialogOpened() throws Exception {

        PrivilegeDialog stale = new PrivilegeDialog(role("10102"), null, false);
        PrivilegeDialog other = new PrivilegeDialog(role("10102"), null, false);
        assertEquals("OK", save(other));
        List<?> savedApps = apps("10102");
        List<?> savedPrivileges = privileges("10102");

        node(stale, "App Two [A2]").setSelected(true);
        // Both dialogs opened with T0, but other's save gave the record a new timestamp. The
        // expected text is the server's check-out refusal, as ReturnValueManagerFormatter joins
        // msgID E to the message.
        assertTrue(save(stale).startsWith("E: EP_ROLE:10102 was changed"));
        assertEquals(savedApps, apps("10102"));
        assertEquals(savedPrivileges, privileges("10102"));
    }

    /**
     * save polls for a message box without limit, so the timeout ends the test if none appears.
     */
    @Test(timeout = 20000)
    public void saveWorksInADialogGivenItsRoleBySetters() throws Exception {

        PrivilegeDialog dialog = new PrivilegeDialog(null, false);
        dialog.setRoleID("R1");
        dialog.setRoleRecKey("10103");
        dialog.setTimeStamp("T0");
        dialog.InitNodeListTree();
        node(dialog, "Pri A").setSelected(true);

        assertEquals("OK", save(dialog));
        assertEquals(Arrays.asList("P1A under APP1", "P1B under APP1"), privileges("10103"));
    }

    @Test
    public void cancelHidesTheDialog() throws Exception {

        PrivilegeDialog dialog = new PrivilegeDialog(role("10101"), null, false);
        EventQueue.invokeAndWait(() -> dialog.setVisible(true));
        EventQueue.invokeAndWait(dialog.cancelButton::doClick);
        assertFalse(dialog.isVisible());
    }

    private static EpRole role(String recKey) {

        EpRole epRole = new EpRole();
        epRole.setRoleId("R1");
        epRole.setRecKey(new BigDecimal(recKey));
        epRole.setTimeStamp("T0");
        return epRole;
    }

    private static CheckNode node(PrivilegeDialog dialog, String label) {

        // If the label is not in the tree, nextElement throws NoSuchElementException once the
        // nodes run out.
        Enumeration e = dialog.appListTree.getRootCheckNode().depthFirstEnumeration();
        while (true) {
            CheckNode node = (CheckNode) e.nextElement();
            if (node.toString().equals(label)) {
                return node;
            }
        }
    }

    private static List<?> apps(String roleRecKey) {
        // The one parameter fills both ?1, so a row counts only when its main and mas rec keys are
        // both the role's.
        return TestData.rows("SELECT APP_CODE FROM EP_ROLE_APP WHERE MAIN_REC_KEY=?1 AND MAS_REC_KEY=?1 ORDER BY 1",
                new BigDecimal(roleRecKey));
    }

    private static List<?> privileges(String roleRecKey) {
        // Each privilege is paired with the code of the EP_ROLE_APP row that its mas rec key
        // points at, which shows the row it was saved under.
        return TestData.rows("SELECT p.PRI_ID || ' under ' || a.APP_CODE FROM EP_ROLE_APP_PRIVILEGE p "
                + "LEFT JOIN EP_ROLE_APP a ON a.REC_KEY=p.MAS_REC_KEY AND a.MAIN_REC_KEY=p.MAIN_REC_KEY "
                + "WHERE p.MAIN_REC_KEY=?1 ORDER BY 1", new BigDecimal(roleRecKey));
    }

    /**
     * Clicks Save, waits for the message box, dismisses it and returns its message once the
     * save has finished.
     */
    private static String save(PrivilegeDialog dialog) throws Exception {

        // invokeLater leaves this thread free to poll while the click and its message box run on
        // the event thread.
        EventQueue.invokeLater(dialog.saveButton::doClick);
        JOptionPane pane = null;
        while (pane == null) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog
                        && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                }
            }
        }
        // pane is reassigned above, so the lambda needs this effectively final copy.
        JOptionPane shown = pane;
        EventQueue.invokeAndWait(() -> shown.setValue(JOptionPane.OK_OPTION));
        // Waiting for an empty task queued after the box closed lets the click handler finish
        // before the caller reads the database.
        EventQueue.invokeAndWait(() -> { });
        return shown.getMessage().toString();
    }
}
