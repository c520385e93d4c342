/*
 * Walks an entity's metadata and flattens it into TreeNode entries for a field picker. The output
 * is a flat node list plus the set of entity and entry names that are not fields. getNodes clears
 * the shared result and starts buildFldTreeNodes at the root entity, which recurses into entry
 * item types. A base-data property either expands as a sub-entity (when the option filters for
 * DecimalProp) or becomes a field node with its referenced properties listed beneath by
 * buildBDFldRefPropNodes. Nodes link to their parents only by id; the tree is assembled later from
 * those ids.
 */
package kd.fi.fcm.common.utils;

import java.util.Objects;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.BigIntProp;
import kd.bos.entity.property.DecimalProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.tree.TreeNode;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

class EntityFieldNodeHandle {
    private static Log LOG = LogFactory.getLog(EntityFieldNodeHandle.class);

    private EntityFieldTreeOption option;
    /**
     * One result instance is reused and cleared on every getNodes call, so a result returned
     * earlier changes if getNodes runs again.
     */
    private EntityFieldTreeResult result = new EntityFieldTreeResult();

    public EntityFieldNodeHandle(EntityFieldTreeOption option) {
        this.option = option;
    }

    /**
     * 获取字段节点树列表
     */
    public EntityFieldTreeResult getNodes() {
        result.clear();
        buildFldTreeNodes(option.getEntityType(), option.getParentNode(), option.getIsReadEntryEntity(), true, null, "");
        return result;
    }

    /**
     * A null currentEntityNode marks the top call. It builds the entity's own node under
     * parentNode's id, or "" when parentNode is absent, and records the entity name as a
     * non-field.
     */
    private void buildFldTreeNodes(IDataEntityType entityType, TreeNode parentNode, boolean isReadEntryEntity, boolean searchSubBaseData, TreeNode currentEntityNode, String prefix) {
        if (null == currentEntityNode) {
            String parentId = "";

            if (null != parentNode) {
                parentId = parentNode.getId();
            }

            String entityNodeId = entityType.getName();
            String entityNodeName = "";

            if (null != ((EntityType) entityType).getDisplayName()) {
                entityNodeName = ((EntityType) entityType).getDisplayName().toString();
            }

            result.getNonFields().add(entityNodeId);

            currentEntityNode = new TreeNode(parentId, entityNodeId, entityNodeName);
        }

        // The node count taken before the loop lets the entity node be added, after its
        // descendants, only when at least one node was added beneath it; an entity with no
        // matching fields leaves no node.
        int initNodeCount = result.getNodes().size();
        for (IDataEntityProperty property : entityType.getProperties()) {

            if (property instanceof EntryProp) {
                result.getNonFields().add(property.getName());

                // Entries whose item type has a blank alias are skipped. The entry node becomes
                // the current node for the recursion, so its fields hang under it; prefix passes
                // unchanged, so entry field ids carry no entry name.
                if (isReadEntryEntity) {
                    IDataEntityType childEntity = (EntityType) ((EntryProp) property).getItemType();
                    if (StringUtils.isBlank(childEntity.getAlias())) {
                        continue;
                    }
                    TreeNode entityNode = new TreeNode(currentEntityNode.getId(), property.getName(), ((EntryProp) property).getDisplayName().toString());

                    buildFldTreeNodes(childEntity, currentEntityNode, isReadEntryEntity, searchSubBaseData, entityNode, prefix);
                }

            } else {
                if (property instanceof BasedataProp) {
                    // When picking decimal fields at a level where expansion is on, a base-data
                    // property is expanded like an entity: property "org" gives prefix "org", so
                    // its fields get ids such as "org.amount". The recursion turns off both entry
                    // reading and further expansion, and continue keeps the property itself from
                    // also becoming a field.
                    if (DecimalProp.class.equals(this.option.getFieldType())) {
                        if (searchSubBaseData) {
                            // 展开基础资料的下级字段
                            BasedataProp bdProp = (BasedataProp) property;
                            IDataEntityType bdType = bdProp.getComplexType();
                            TreeNode entityNode = new TreeNode(currentEntityNode.getId(), property.getName(), bdProp.getDisplayName().toString());

                            String pfx = property.getName();
                            if (!StringUtils.isBlank(prefix)) {
                                pfx = prefix + "." + property.getName();
                            }
                            buildFldTreeNodes(bdType, currentEntityNode, false, false, entityNode, pfx);
                            continue;
                        }
                    }
                }

                // Otherwise the property becomes a field node if buildFldTreeNode accepts it, and
                // an accepted base-data field gets its referenced properties listed under it, with
                // ids prefixed by the property name.
                TreeNode fldNode = buildFldTreeNode(property, currentEntityNode, prefix);
                if (fldNode != null) {
                    result.getNodes().add(fldNode);


                    if (property instanceof BasedataProp) {
                        BasedataProp bdProp = (BasedataProp) property;
                        IDataEntityType bdType = bdProp.getComplexType();

                        buildBDFldRefPropNodes(bdType, fldNode, bdProp.getName());
                    }
                }
            }
        }

        if (initNodeCount != result.getNodes().size()) {
            result.getNodes().add(currentEntityNode);
        }

    }

    /**
     * Lists the properties of a referenced base-data type under fldNode, skipping entries, and
     * recurses into nested base data with a longer prefix: "org" then "parent" gives ids like
     * "org.parent.name".
     */
    private void buildBDFldRefPropNodes(IDataEntityType bdType, TreeNode fldNode, String prefix) {
        for (IDataEntityProperty property : bdType.getProperties()) {

            if (property instanceof EntryProp) {
                continue;
            }

            TreeNode bdFldNode = buildFldTreeNode(property, fldNode, prefix);
            if (bdFldNode != null) {
                result.getNodes().add(bdFldNode);


                if (property instanceof BasedataProp) {
                    BasedataProp bdProp2 = (BasedataProp) property;
                    IDataEntityType bdType2 = bdProp2.getComplexType();

                    String prefix2 = prefix + "." + bdProp2.getName();
                    buildBDFldRefPropNodes(bdType2, bdFldNode, prefix2);
                }
            }
        }
    }


    /**
     * Returns null when the property is rejected. With a fieldType set, the property must be an
     * instance of it, and for DecimalProp any BigIntProp is rejected too; a null fieldType accepts
     * every type.
     */
    private TreeNode buildFldTreeNode(IDataEntityProperty fldProperty, TreeNode parentNode, String prefix) {

        TreeNode fldNode = null;

        boolean isMatch = true;

        if (option.getFieldType() != null) {
            if (!option.getFieldType().isInstance(fldProperty)) {
                isMatch = false;
            }
            if (DecimalProp.class.equals(option.getFieldType())) {
                if (BigIntProp.class.isInstance(fldProperty)) {
                    isMatch = false;
                }
            }
        }


        DynamicProperty prop = (DynamicProperty) fldProperty;

        //过滤掉系统字段，管理系统字段，时间戳，创建时间，修改时间，主键，等字段
        if (isMatch && prop != null &&
                (option.getIsIncludeID() && "id".equalsIgnoreCase(prop.getName()) || prop.getDisplayName() != null) && StringUtils.isNotEmpty(fldProperty.getAlias())) {

            String fullPropName = StringUtils.isBlank(prefix) ? prop.getName() : prefix + "." + prop.getName();

            String fldNodeId = fullPropName;

            // For DynamicText the id is wrapped in braces, so "org.name" becomes "{org.name}";
            // without a display name, the node name falls back to the property name.
            if (this.option.getExprType() == ExpressionType.DynamicText) {
                fldNodeId = "{" + fullPropName + "}";
            }


            String fldNodeName = prop.getDisplayName() == null ? prop.getName() : prop.getDisplayName().toString();
            fldNode = new TreeNode(parentNode.getId(), fldNodeId, fldNodeName);
        }

        return fldNode;
    }

}
