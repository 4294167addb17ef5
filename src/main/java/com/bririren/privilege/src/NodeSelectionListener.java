package com.bririren.privilege.src;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Timer;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A listener class that toggles the selection of check nodes in a tree. To use this listener,
 * construct one with a tree as its argument and add it as a MouseListener to the
 * same tree object.
 */
public class NodeSelectionListener extends MouseAdapter {

    JTree tree;
    int clickCount = 0;

    /**
     * Keeps the tree whose check nodes this listener toggles; add the listener to that same tree.
     */
    public NodeSelectionListener(JTree tree) {

        this.tree = tree;
    }

    @Override
    public void mousePressed(MouseEvent e) {

        super.mousePressed(e);

        clickCount++;
    }

    /**
     * Toggles the selection when a left click falls on the check box area of a node.
     */
    public void mouseClicked(MouseEvent e) {

        if (e.getButton() == MouseEvent.BUTTON1) {

            intX=e.getX();
            intY=e.getY();

            // getRowForLocation returns -1 off any row, and getPathForRow(-1) returns null, so
            // clicks on empty space end at the null check.
            int row = tree.getRowForLocation(intX,intY );
            TreePath path = tree.getPathForRow(row);

            if(path!=null) {

                Rectangle rectPath = tree.getPathBounds(path);
                // Only the leftmost 21 pixels of the row bounds count as the check box, so a click
                // on the label text leaves the selection unchanged.
                rectPath.setSize(21, (int) rectPath.getHeight());

                if (rectPath.contains(intX, intY)) {

                    // Every node in the tree is expected to be a CheckNode, or this cast throws.
                    CheckNode node = (CheckNode) path.getLastPathComponent();

                    boolean isSelected = !node.isSelected();
                    node.setSelected(isSelected);

                    ((DefaultTreeModel)tree.getModel()).nodeChanged(node);

                    refreshTree();
                }
            }
        }
    }

    private void refreshTree() {

        int iWidth = tree.getWidth();
        int iHeight = tree.getHeight();

        // Changing the size by one pixel and restoring it makes the tree lay out again before it
        // is validated and repainted.
        tree.setSize(iWidth + 1, iHeight + 1);
        tree.setSize(iWidth, iHeight);

        tree.validate();
        tree.repaint();
    }

    private Timer timer = new Timer();
    protected int intX = 0;
    protected int intY = 0;
}
