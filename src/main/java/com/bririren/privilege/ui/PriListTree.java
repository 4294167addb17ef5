/*
 * Builds a checkbox tree of one application's privileges, fully expanded and kept that way.
 * initPriListTree reads the type "G" privileges that have no parent privilege and makes each a
 * top-level node. addChildPri then recursively adds leaf privileges and nested groups. Nodes are
 * labeled with the stored priName and carry no role or preselection data. After the tree is built,
 * expandAll opens every path and a will-expand listener vetoes any collapse.
 */
package com.bririren.privilege.ui;

import com.bririren.privilege.src.CheckNode;
import com.bririren.privilege.src.CheckRenderer;
import com.bririren.privilege.src.NodeSelectionListener;
import com.ipt.epbett.EpbEntityCenter;
import com.ipt.epbett.entity.EpAppPrivilege;

import java.util.Enumeration;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class PriListTree extends javax.swing.JPanel {

    /**
     * Created by initPriListTree; it is null before that call.
     */
    private  JTree tree;

    /**
     * Creates new form PriListTree
     */
    public PriListTree() {
        initComponents();
    }

    /**
     * Must be called after construction. The appID argument is bound to e.appCode in every query
     * here.
     */
    public void initPriListTree(String appID) {

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // Hidden by setRootVisible(false), so the privilege groups appear as the top-level rows.
        CheckNode root = new CheckNode("Root", true, false);

        // Each type 'G' privilege of the application with an empty refPriId becomes a top-level node;
        // nested groups are added under their parent.
        List<EpAppPrivilege> epAppPris = getResultList("SELECT e FROM EpAppPrivilege e WHERE e.priType='G' "
                                        + "AND e.refPriId='' AND e.appCode=?1", 1000, appID);
        CheckNode parentCheckNode;
        String refAppPriID;
        for (int i=0; i < epAppPris.size(); i++) {

            EpAppPrivilege epAppPriv = epAppPris.get(i);
            refAppPriID = epAppPriv.getPriId();

            // The label is the stored priName directly; no charSet lookup is done.
            parentCheckNode=new CheckNode(epAppPriv.getPriName(), true, false);
            parentCheckNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

            addChildPri(appID, refAppPriID, parentCheckNode);

            root.add(parentCheckNode);
        }

        tree=new JTree(root);

        CheckRenderer checkRenderer = new CheckRenderer();
        tree.setCellRenderer(checkRenderer);
        // Click toggling still works, but the checked state stays only in the nodes because
        // nothing here writes it back.
        tree.addMouseListener(new NodeSelectionListener(tree));

        // Every group is expanded before the tree is shown; the collapse veto below then keeps it
        // in this state.
        expandAll(tree, new TreePath(root), true);

        add(new JScrollPane(tree));

        tree.putClientProperty("JTree.lineStyle", "Angled");
        tree.setRootVisible(false);

        // the tree is fully expanded above and collapsing is vetoed
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {

            @Override
            public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                throw new UnsupportedOperationException("Not supported yet.");
            }

            @Override
            public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
                // JTree treats this exception as a veto and leaves the path expanded, so the user
                // cannot collapse any node.
                throw new ExpandVetoException(event);
            }
        });
    }

    /**
     * Recursive. Children of appPriID are read in priName order. Type "P" rows become plain nodes
     * and type "G" rows become groups filled by a further call.
     */
    private void addChildPri(String appID,String appPriID, CheckNode parentCheckNode) {

        CheckNode childCheckNode;
        List<EpAppPrivilege> epRefAppPris = getResultList("SELECT e FROM EpAppPrivilege e "
                                                + "WHERE e.refPriId=?1 "
                                                + "and e.appCode=?2 order by e.priName", 1000, appPriID, appID);

        for (int i=0; i < epRefAppPris.size(); i++) {

            EpAppPrivilege epAppPri = epRefAppPris.get(i);

            if(epAppPri.getPriType().toString().equals("P")) {

                childCheckNode=new CheckNode(epAppPri.getPriName(), false, false);
                parentCheckNode.add(childCheckNode);
            }

            if (epAppPri.getPriType().toString().equals("G")) {

                childCheckNode=new CheckNode(epAppPri.getPriName(), true, false);
                childCheckNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
                parentCheckNode.add(childCheckNode);
                addChildPri(appID, epAppPri.getPriId(), childCheckNode);
            }
        }
    }

    /**
     * The value order must follow the placeholders, which is why addChildPri passes appPriID
     * before appID for refPriId=?1 and appCode=?2.
     */
    private static List getResultList(String jpql, int maxResults, Object... params) {

        Query query = EpbEntityCenter.getQuery(EpbEntityCenter.getEntityManager(), jpql);
        for (int i = 0; i < params.length; i++) {
            query.setParameter(i + 1, params[i]);
        }
        query.setMaxResults(maxResults);
        return query.getResultList();
    }

    /**
     * Recurses into every child first and then expands or collapses the parent, so each group
     * under the starting path is reached.
     */
    private void expandAll(JTree tree, TreePath parent, boolean expand) {

        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {

            for (Enumeration e = node.children(); e.hasMoreElements();) {

                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path, expand);
            }
        }

        if (expand) {

            tree.expandPath(parent);

        } else {

            tree.collapsePath(parent);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Replaced by the BoxLayout set in initPriListTree once the tree is built.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>
}
