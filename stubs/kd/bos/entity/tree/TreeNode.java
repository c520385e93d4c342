/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree control, linked to its parent by id.
 */
public class TreeNode {

    private final String parentid;

    private final String id;

    private final String text;

    private final List<TreeNode> children = new ArrayList<>();

    private boolean isOpened;

    /**
     * Creates a node under the parent of the given id.
     */
    public TreeNode(String parentid, String id, String text) {
        this.parentid = parentid;
        this.id = id;
        this.text = text;
    }

    /**
     * Returns the node's id.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the parent's id.
     */
    public String getParentid() {
        return parentid;
    }

    /**
     * Returns the node's text.
     */
    public String getText() {
        return text;
    }

    /**
     * Adds a child node.
     */
    public void addChild(TreeNode child) {
        children.add(child);
    }

    /**
     * Returns the child nodes, in the order added.
     */
    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Sets whether the node shows opened.
     */
    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }
}
