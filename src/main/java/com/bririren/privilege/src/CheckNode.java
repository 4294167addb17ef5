package com.bririren.privilege.src;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * A tree node with a check state. A node in DISCONTIGUOUS_TREE_SELECTION mode passes a change of
 * its state on to its children, each of which passes it on by its own mode; a node in the default
 * SINGLE_TREE_SELECTION mode changes only itself.
 */
public class CheckNode extends DefaultMutableTreeNode {

    private int selectionMode = TreeSelectionModel.SINGLE_TREE_SELECTION;
    private boolean isSelected;
    // 0 root, 1 application group, 2 application, 3 privilege group, 4 privilege
    private int treeLeafType;
    private String recKey;
    private String appCode;
    private String privilegeID;

    public CheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {

        super(userObject, allowsChildren);
        this.isSelected = isSelected;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {

        this.isSelected = isSelected;

        if (selectionMode == TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION && children != null) {

            for (Object child : children) {
                ((CheckNode) child).setSelected(isSelected);
            }
        }
    }

    public int getTreeLeafType() {
        return treeLeafType;
    }

    public void setTreeLeafType(int treeLeafType) {
        this.treeLeafType = treeLeafType;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPrivilegeID() {
        return privilegeID;
    }

    public void setPrivilegeID(String privilegeID) {
        this.privilegeID = privilegeID;
    }
}
