package kd.fi.fcm.common.domain;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * <pre>
 * 基础数据类的基础实体， 拥有 id 和 编码 字段
 * </pre>
 */
public abstract class BaseIdCodeDO extends BaseIdDO {

    public BaseIdCodeDO(DynamicObject dynamicObject) {
        super(dynamicObject);
    }

    /**
     * 获取对象的编码
     */
    public String getNumber() {
        // Read from the wrapped entity's "number" property on every call.
        return sourceDynamicObject.getString("number");
    }
}
