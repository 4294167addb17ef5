/*
 * Builds a checkbox tree of applications and their privileges for one role, with each application
 * and privilege check box pre-set from the role's stored grants. initNodeListTree first stores
 * roleID and charSet, then queries the top-level application groups. addChildApp walks each group
 * depth-first, adding nested groups and applications. insertAppPrivilege and addChildPri hang each
 * application's privilege groups and leaf privileges beneath it. The finished node hierarchy
 * becomes a JTree whose clicks are handled by NodeSelectionListener. Checked states live only in
 * the CheckNode objects, which callers reach through getRootCheckNode.
 */
package com.bririren.privilege.ui;

import com.bririren.privilege.src.CheckNode;
import com.bririren.privilege.src.CheckRenderer;
import com.bririren.privilege.src.NodeSelectionListener;
import com.ipt.epbett.EpbEntityCenter;
import com.ipt.epbett.entity.EpApp;
import com.ipt.epbett.entity.EpAppPrivilege;
import com.ipt.epbett.util.EpbCommonQueryUtility;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class AppListTree extends javax.swing.JPanel {

    /**
     * Stays null until initNodeListTree runs; setTree only swaps this reference and does not
     * change the component the panel displays.
     */
    private JTree tree;
    /**
     * Read by the count queries in addChildApp and addChildPri, so it must be set before they run.
     */
    private String roleID;
    /**
     * Created when the field is initialized, so getRootCheckNode returns this same node before and
     * after initNodeListTree.
     */
    private CheckNode rootCheckNode=new CheckNode("Applications", true, false);
    /**
     * Passed to every name lookup, so node labels come out in this character set.
     */
    private String charSet;

    /**
     * Callers walk from this node to read which applications and privileges the user left checked.
     */
    public CheckNode getRootCheckNode() {
        return rootCheckNode;
    }

    public JTree getTree() {
        return tree;
    }

    public void setTree(JTree tree) {
        this.tree = tree;
    }

    /**
     * Creates new form AppListTree
     */
    public AppListTree() {
        initComponents();
    }

    /**
     * Must be called once after construction. The two fields are assigned first because the
     * recursive helpers read them while the tree is being built.
     */
    public void initNodeListTree(String roleID, String charSet) {

        this.roleID = roleID;
        this.charSet = charSet;

        // Replaces the GroupLayout set in initComponents, so the single scroll pane added below
        // fills the panel.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        // tree leaf type 0: root
        rootCheckNode.setTreeLeafType(0);

        // An empty refAppId marks a group with no parent group, so only root-level groups are read
        // here; deeper levels come from addChildApp.
        List<EpApp> epApps = EpbEntityCenter.getResultList("SELECT e FROM EpApp e WHERE e.appType='G' AND e.internal='N' AND e.refAppId='' order by e.appId", 1000);
        CheckNode parentCheckNode;
        String refAppID;

        for (int i=0; i < epApps.size(); i++) {

            EpApp epApp = epApps.get(i);
            // This group's appId is the refAppId its children carry, so it becomes the key for the
            // recursive lookup.
            refAppID = epApp.getAppId();
            
            String appName = EpbCommonQueryUtility.getAppName(epApp.getAppCode(), charSet);
            
            // The label is the looked-up name followed by the id in brackets, so a name "Sales"
            // with id "G01" shows as "Sales [G01]".
            parentCheckNode = new CheckNode(appName+" ["+epApp.getAppId()+"]", true, false);
            parentCheckNode.setRecKey(epApp.getRecKey().toString());
            parentCheckNode.setAppCode(epApp.getAppCode());
            parentCheckNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
            // tree leaf type 1: application group
            parentCheckNode.setTreeLeafType(1);

            addChildApp(refAppID, parentCheckNode);

            rootCheckNode.add(parentCheckNode);
        }

        // The tree is created only after the whole hierarchy is built, so every node already
        // exists when the JTree receives the root.
        tree=new JTree(rootCheckNode);

        CheckRenderer checkRenderer = new CheckRenderer();
        tree.setCellRenderer(checkRenderer);

        // The listener toggles a node only when the click lands in the first 21 pixels of its row,
        // which matches the row height of 21 set below.
        tree.addMouseListener(new NodeSelectionListener(tree));
        add(new JScrollPane(tree));

        // This client property is read by the Metal look and feel to draw angled connecting lines.
        tree.putClientProperty("JTree.lineStyle", "Angled");
        tree.setRowHeight(21);

        tree.setRootVisible(true);
    }

    /**
     * Recursive. Type "J" children become application nodes with privileges and a preselected
     * state, type "G" children become nested groups filled by a further call, and rows of any
     * other type add nothing. Recursion stops at a group that has no children.
     */
    private void addChildApp(String appID, CheckNode parentCheckNode) {

        CheckNode childCheckNode;

        // Unlike the top-level query, this one has no appType filter, and rows are ordered by
        // appId, so applications and groups appear interleaved in appId order.
        List<EpApp> epRefApps = getResultList("SELECT e FROM EpApp e WHERE e.internal='N' AND e.refAppId=?1 order by e.appId", 1000, appID);

        for (int i=0; i < epRefApps.size(); i++) {

            EpApp epApp = epRefApps.get(i);
            
            if(epApp.getAppType().toString().equals("J")) {

                String appName = EpbCommonQueryUtility.getAppName(epApp.getAppCode(), charSet);
                
                childCheckNode=new CheckNode(appName+" ["+epApp.getAppId()+"]", true, false);
                // tree leaf type 2: application
                childCheckNode.setTreeLeafType(2);
                childCheckNode.setRecKey(epApp.getRecKey().toString());
                childCheckNode.setAppCode(epApp.getAppCode());

                // One count query runs per application, keyed by its appCode and the role.
                EntityManager em = EpbEntityCenter.getEntityManager();
                Query query = EpbEntityCenter.getQuery(em,"SELECT count(e) FROM EpRoleApp e WHERE e.appCode=?1 "
                                   + "AND e.roleId=?2");
                query.setParameter(1, epApp.getAppCode());
                query.setParameter(2, roleID);

                Long count = (Long)query.getSingleResult();

                // Any matching EpRoleApp row checks the box. A null or zero count explicitly
                // unchecks it.
                if (count!=null && count > 0) {

                    childCheckNode.setSelected(true);

                }else {

                    childCheckNode.setSelected(false);
                }

                // The application's privilege subtree is filled in before the application is
                // attached to its group.
                insertAppPrivilege(epApp.getAppCode(), childCheckNode);

                parentCheckNode.add(childCheckNode);
            }

            if (epApp.getAppType().toString().equals("G")) {

                String appName = EpbCommonQueryUtility.getAppName(epApp.getAppCode(), charSet);
                
                childCheckNode = new CheckNode(appName+" ["+epApp.getAppId()+"]", true, false);
                childCheckNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
                childCheckNode.setTreeLeafType(1);
                childCheckNode.setRecKey(epApp.getRecKey().toString());
                childCheckNode.setAppCode(epApp.getAppCode());

                // The group is attached before recursing, so its children are added to a node that
                // is already in the tree.
                parentCheckNode.add(childCheckNode);

                addChildApp(epApp.getAppId(), childCheckNode);
            }
        }
    }

    /**
     * Adds every top-level type 'G' privilege (empty refPriId) of the application as a privilege
     * group node (leaf type 3), each filled with its own children.
     */
    private void insertAppPrivilege(String appCode, CheckNode parentCheckNode) {

        CheckNode childCheckNode;
        // No ORDER BY is given, so privilege groups appear in whatever order the query returns
        // them.
        List<EpAppPrivilege> epRefAppPris = getResultList("SELECT e FROM EpAppPrivilege e WHERE e.appCode=?1 "
                                            + "AND e.priType='G' AND e.refPriId=''", 1000, appCode);

        for (int i=0;i<epRefAppPris.size();i++) {

            EpAppPrivilege epAppPri = epRefAppPris.get(i);

            // Privilege labels are the looked-up name alone, with no bracketed id as application
            // labels have.
            String priName = EpbCommonQueryUtility.getPrivilegeName(appCode, epAppPri.getPriId(), charSet);
            
            // privilege group checkbox (tree leaf type 3)
            childCheckNode = new CheckNode(priName, true, false);
            childCheckNode.setTreeLeafType(3);
            childCheckNode.setRecKey(epAppPri.getRecKey().toString());
            childCheckNode.setPrivilegeID(epAppPri.getPriId());

            addChildPri(appCode, epAppPri.getPriId(), childCheckNode);

            parentCheckNode.add(childCheckNode);
        }
    }

    /**
     * Recursive. Type "P" rows become leaf privilege nodes and type "G" rows become nested
     * privilege groups filled by a further call. Siblings appear in priId order.
     */
    private void addChildPri(String appCode, String refPriID, CheckNode parentCheckNode) {

        CheckNode childCheckNode;
        List<EpAppPrivilege> epRefAppPris = getResultList("SELECT e FROM EpAppPrivilege e WHERE e.appCode=?1 "
                                            + "AND e.refPriId=?2 "
                                            + "ORDER BY e.priId", 1000, appCode, refPriID);

        for (int i=0; i < epRefAppPris.size(); i++) {

            EpAppPrivilege epAppPri = epRefAppPris.get(i);

            if(epAppPri.getPriType().toString().equals("P")) {

                String priName = EpbCommonQueryUtility.getPrivilegeName(appCode, epAppPri.getPriId(), charSet);
            
                //leaf privilege checkbox (tree leaf type 4)
                childCheckNode = new CheckNode(priName, true, false);
                childCheckNode.setTreeLeafType(4);
                childCheckNode.setRecKey(epAppPri.getRecKey().toString());
                childCheckNode.setPrivilegeID(epAppPri.getPriId());

                // Counts grants of this exact privilege to the role for this application.
                Query existQuery = EpbEntityCenter.getQuery(EpbEntityCenter.getEntityManager(), "SELECT count(e) FROM EpRoleAppPrivilege e WHERE e.appCode=?1 "
                        + "AND e.roleId=?2 "
                        + "AND e.priId=?3");
                existQuery.setParameter(1, appCode);
                existQuery.setParameter(2, roleID);
                existQuery.setParameter(3, epAppPri.getPriId());
                Long count = (Long)existQuery.getSingleResult();

                // Only a positive count calls setSelected. Otherwise the node keeps whatever state
                // its constructor gave it.
                if (count!=null && count > 0) {

                    childCheckNode.setSelected(true);
                }

                parentCheckNode.add(childCheckNode);
            }

            if (epAppPri.getPriType().toString().equals("G")) {

                String priName = EpbCommonQueryUtility.getPrivilegeName(appCode, epAppPri.getPriId(), charSet);
                
                childCheckNode = new CheckNode(priName, true, false);
                childCheckNode.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
                childCheckNode.setTreeLeafType(3);
                childCheckNode.setRecKey(epAppPri.getRecKey().toString());
                childCheckNode.setPrivilegeID(epAppPri.getPriId());

                parentCheckNode.add(childCheckNode);

                addChildPri(appCode,epAppPri.getPriId(),childCheckNode);
            }
        }
    }

    /**
     * Binds the varargs to positional parameters in order, so the first value fills ?1, the next
     * ?2, and so on. For example, addChildPri passes (appCode, refPriID) for e.appCode=?1 and
     * e.refPriId=?2. Rows beyond maxResults are not returned.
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
     * Recurses into every child before acting on the parent, so the whole subtree below the given
     * path is expanded or collapsed depth-first.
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

        // Preferred size is 180 by 420 pixels.
        setPreferredSize(new Dimension(180, 420));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 171, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGap(0, 422, Short.MAX_VALUE)
        );
    }// </editor-fold>
}
