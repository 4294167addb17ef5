/*
 * Checks that PriListTree shows one application's privileges fully expanded and keeps them so. The
 * JTree is the view of the scroll pane that is the panel's first component.
 */
package com.bririren.privilege.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;

import org.junit.Test;

public class PriListTreeTest {

    @Test
    public void showsOneAppsPrivilegesFullyExpandedAndRefusesCollapse() {

        TestData.load();
        PriListTree priListTree = new PriListTree();
        priListTree.initPriListTree("APP2");
        JTree tree = (JTree) ((JScrollPane) priListTree.getComponent(0)).getViewport().getView();

        // Collapsing the top row must still leave all four rows shown.
        tree.collapseRow(0);

        List<String> rows = new ArrayList<String>();
        for (int row = 0; row < tree.getRowCount(); row++) {
            rows.add(tree.getPathForRow(row).getLastPathComponent().toString());
        }
        assertEquals(Arrays.asList("Pri Group 2", "Pri C", "Pri Sub", "Pri D"), rows);
    }
}
