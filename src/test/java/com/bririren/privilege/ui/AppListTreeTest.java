/*
 * Tests AppListTree on the TestData rows for role R1: the check state each node starts with, and
 * how clicks change it. dump turns the tree into indented text with one line per node. Each test
 * then compares the whole tree in one assertion, or builds the expected text from an earlier dump
 * with a replace.
 */
package com.bririren.privilege.ui;

import static org.junit.Assert.assertEquals;

import com.bririren.privilege.src.CheckNode;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

import org.junit.Before;
import org.junit.Test;

public class AppListTreeTest {

    private AppListTree appListTree;

    @Before
    public void setUp() {

        TestData.load();
        appListTree = new AppListTree();
        appListTree.initNodeListTree("R1", "eng");
    }

    @Test
    public void showsGroupsAppsAndPrivilegesCheckedWhereTheRoleHoldsThem() {

        assertEquals("[ ] Applications\n"
                + "  [ ] Group One [G1]\n"
                + "    [x] App One [A1]\n"
                + "      [ ] Pri Group\n"
                + "        [ ] Pri A\n"
                + "        [x] Pri B\n"
                + "    [ ] Nested [G3]\n"
                + "      [ ] App Two [A2]\n"
                + "        [ ] Pri Group 2\n"
                + "          [x] Pri C\n"
                + "          [ ] Pri Sub\n"
                + "            [ ] Pri D\n", dump(appListTree.getRootCheckNode(), ""));
    }

    @Test
    public void clickOnBoxTogglesAndGroupBoxReachesEverythingBelow() {

        JTree tree = appListTree.getTree();
        // The row count is read again on each pass, so rows that an expansion reveals get expanded
        // too. Row n then shows line n of the dump, counting from zero: row 1 is Group One, 4 is
        // Pri A and 5 is Pri B.
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
        String before = dump(appListTree.getRootCheckNode(), "");

        click(tree, 4, 5);                       // the box of Pri A
        // Only Pri A's line may differ, since offset 5 lies inside the 21-pixel box that
        // CheckRenderer puts at the left of each row.
        assertEquals(before.replace("[ ] Pri A", "[x] Pri A"), dump(appListTree.getRootCheckNode(), ""));

        click(tree, 4, 60);                      // the label of Pri A
        click(tree, 5, 300);                     // empty space right of the label of Pri B
        // Neither click may change any state, because both offsets lie past that box.
        assertEquals(before.replace("[ ] Pri A", "[x] Pri A"), dump(appListTree.getRootCheckNode(), ""));

        click(tree, 1, 5);                       // the box of Group One
        // Checking Group One must check the groups and applications below it while every privilege
        // line keeps its mark.
        assertEquals("[ ] Applications\n"
                + "  [x] Group One [G1]\n"
                + "    [x] App One [A1]\n"
                + "      [ ] Pri Group\n"
                + "        [x] Pri A\n"
                + "        [x] Pri B\n"
                + "    [x] Nested [G3]\n"
                + "      [x] App Two [A2]\n"
                + "        [ ] Pri Group 2\n"
                + "          [x] Pri C\n"
                + "          [ ] Pri Sub\n"
                + "            [ ] Pri D\n", dump(appListTree.getRootCheckNode(), ""));

        click(tree, 1, 5);
        // Unchecking must clear those same lines, including App One, which started checked, while
        // Pri A stays checked.
        assertEquals(before.replace("[x] App One", "[ ] App One").replace("[ ] Pri A", "[x] Pri A"),
                dump(appListTree.getRootCheckNode(), ""));
    }

    /**
     * Clicks at x pixels from the left of the row's bounds, halfway down the row.
     */
    private static void click(JTree tree, int row, int x) {

        Rectangle bounds = tree.getRowBounds(row);
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, bounds.x + x,
                bounds.y + bounds.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    private static String dump(CheckNode node, String indent) {

        StringBuilder text = new StringBuilder(indent + (node.isSelected() ? "[x] " : "[ ] ") + node + "\n");
        for (int i = 0; i < node.getChildCount(); i++) {
            text.append(dump((CheckNode) node.getChildAt(i), indent + "  "));
        }
        return text.toString();
    }
}
