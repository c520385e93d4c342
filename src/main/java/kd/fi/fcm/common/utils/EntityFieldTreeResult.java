/*
 * Mutable holder for one field tree build: a flat list of tree nodes and a set of entity and entry
 * names that are not fields.
 */
package kd.fi.fcm.common.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kd.bos.entity.tree.TreeNode;

public class EntityFieldTreeResult {

    private List<TreeNode> nodes;
    private Set<String> nonFields;

    public EntityFieldTreeResult() {
        nodes = new ArrayList<>();
        nonFields = new HashSet<>();
    }

    public List<TreeNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<TreeNode> nodes) {
        this.nodes = nodes;
    }

    public Set<String> getNonFields() {
        return nonFields;
    }

    public void setNonFields(Set<String> nonFields) {
        this.nonFields = nonFields;
    }

    /**
     * Empties both collections in place, so a list obtained earlier through getNodes is emptied
     * too.
     */
    public void clear() {

        nodes.clear();
        nonFields.clear();

    }
}
