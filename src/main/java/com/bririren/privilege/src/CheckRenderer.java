package com.bririren.privilege.src;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders a CheckNode as a check box showing its state, within the leftmost 21 pixels that
 * NodeSelectionListener treats as the box, followed by the node's label in the look and feel's
 * colours.
 */
public class CheckRenderer extends JPanel implements TreeCellRenderer {

    private final JCheckBox checkBox = new JCheckBox();
    private final DefaultTreeCellRenderer label = new DefaultTreeCellRenderer();

    public CheckRenderer() {

        super(new BorderLayout());
        setOpaque(false);
        checkBox.setOpaque(false);
        checkBox.setBorder(BorderFactory.createEmptyBorder());
        checkBox.setPreferredSize(new Dimension(21, checkBox.getPreferredSize().height));
        add(checkBox, BorderLayout.WEST);
        add(label, BorderLayout.CENTER);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {

        checkBox.setSelected(((CheckNode) value).isSelected());
        label.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // The label does not invalidate this panel, so drop the size laid out for the last row.
        invalidate();
        return this;
    }
}
