/*
 * Base for domain objects keyed by id; the id is read from the wrapped dynamic object, not the id
 * field.
 */
package kd.fi.fcm.common.domain;

import kd.bos.dataentity.entity.DynamicObject;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 构建面向 中台域模型的领域基类: 主要用于构建基础数据类对应的领域对象
 * </pre>
 */
public abstract class BaseIdDO extends BaseDO {
    /**
     * 领域对象 id
     */
    protected String id;

    public BaseIdDO(DynamicObject dynamicObject) {
        super(dynamicObject);
    }

    public BaseIdDO() {
    }

    /**
     * 获取领域对象的id
     */
    public String getId() {
        return sourceDynamicObject.getString("id");
    }

    public Long getIdLong() {
        String idStr = getId();
        // A null or empty id gives 0L; a non-numeric id throws NumberFormatException.
        return StringUtils.isNotEmpty(idStr) ? Long.parseLong(idStr) : 0L;
    }

}
