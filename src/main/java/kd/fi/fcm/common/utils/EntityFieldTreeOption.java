/*
 * Holds the settings for one field tree build: the root entity, whether entries are read, an
 * optional property class to filter by, the node the entity hangs under, the expression type that
 * shapes node ids, and whether the id property is allowed. EntityFieldNodeHandle reads them
 * through the getters while it builds.
 */
package kd.fi.fcm.common.utils;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.tree.TreeNode;

public class EntityFieldTreeOption {

    private IDataEntityType entityType;
    private boolean isReadEntryEntity;
    /**
     * Null takes fields of every property type. DecimalProp also expands base data wherever
     * expansion is on and excludes BigIntProp.
     */
    private Class<?> fieldType;
    /**
     * Null gives the entity node an empty parent id, so it becomes a root.
     */
    private TreeNode parentNode;
    /**
     * DynamicText wraps field ids in braces; any other value leaves them plain.
     */
    private ExpressionType exprType;

    /**
     * Lets the "id" property through even when it has no display name.
     */
    private boolean includeID = false;

    /**
     * @param entityType        实体类型
     * @param isReadEntryEntity 是否分录字段
     * @param fieldType         字段类型
     * @param parentNode        父节点
     * @param exprType          表达式类型
     * @param includeID         是否包含主键字段
     */
    public EntityFieldTreeOption(IDataEntityType entityType, boolean isReadEntryEntity, Class<?> fieldType, TreeNode parentNode, ExpressionType exprType, boolean includeID) {
        this.entityType = entityType;
        this.isReadEntryEntity = isReadEntryEntity;
        this.fieldType = fieldType;
        this.parentNode = parentNode;
        this.exprType = exprType;
        this.includeID = includeID;
    }

    public IDataEntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(IDataEntityType entityType) {
        this.entityType = entityType;
    }

    public boolean getIsReadEntryEntity() {
        return isReadEntryEntity;
    }

    public void setIsReadEntryEntity(boolean isReadEntryEntity) {
        this.isReadEntryEntity = isReadEntryEntity;
    }

    public Class<?> getFieldType() {
        return fieldType;
    }

    public void setFieldType(Class<?> fieldType) {
        this.fieldType = fieldType;
    }

    public TreeNode getParentNode() {
        return parentNode;
    }

    public void setParentNode(TreeNode parentNode) {
        this.parentNode = parentNode;
    }

    public ExpressionType getExprType() {
        return exprType;
    }

    public void setExprType(ExpressionType exprType) {
        this.exprType = exprType;
    }

    public boolean getIsIncludeID() {
        return includeID;
    }

    public void setIsIncludeID(boolean includeID) {
        this.includeID = includeID;
    }

}
