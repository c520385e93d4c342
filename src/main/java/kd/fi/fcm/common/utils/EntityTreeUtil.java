/*
 * Builds entity field trees. getEntityFieldNodes produces the flat node list from an option, and
 * buildBillTree links such a list into a parent-child tree by id for a tree control.
 */
package kd.fi.fcm.common.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.tree.TreeNode;
import kd.fi.fcm.common.enums.FcmSystemType;

/**
 * 单据实体树工具类
 *
 */
public class EntityTreeUtil {


    /**
     * 获取实体字段节点树
     *
     * @param option 选项
     * @return EntityFieldTreeResult 树结果
     */
    public static EntityFieldTreeResult getEntityFieldNodes(EntityFieldTreeOption option) {
        EntityFieldNodeHandle handle = new EntityFieldNodeHandle(option);
        return handle.getNodes();
    }

    /**
     * 构造控件要求格式的全量字段明细数据
     *
     * @param fieldNodes 字段列表
     * @return TreeNode 父节点
     */
    public static TreeNode buildBillTree(final List<TreeNode> fieldNodes) {
        // The first pass indexes nodes by non-blank id and takes the last node with a blank parent
        // id as root; when there is none, a new root with id "0" is made.
        TreeNode root = null;
        Map<String, TreeNode> nodeMap = new HashMap<>();
        // 建立字典提高查找速度
        for (TreeNode node : fieldNodes) {
            // 无父节点，将其设为根节点
            if (StringUtils.isBlank(node.getParentid())) {
                root = node;
            }
            if (StringUtils.isNotBlank(node.getId())) {
                nodeMap.put(node.getId(), node);
            }
        }
        // 没有设置父节点时，新建根节点
        if (root == null) {
            root = new TreeNode("", "0", ResManager.loadKDString("单据字段列表", "EntityTreeUtil_0", FcmSystemType.FORMPLUGIN.getName()));
        }
        // 树关系遍历节点数据
        for (TreeNode node : fieldNodes) {

            TreeNode parentNode = root;

            if (StringUtils.isNotBlank(node.getParentid()) && nodeMap.containsKey(node.getParentid())) {
                parentNode = nodeMap.get(node.getParentid());
            }
            if (parentNode != null && !StringUtils.equals(node.getId(), parentNode.getId())) {
                parentNode.addChild(node);
            }
        }
        // 打开全部节点
        root.setIsOpened(true);

        return root;
    }

}
