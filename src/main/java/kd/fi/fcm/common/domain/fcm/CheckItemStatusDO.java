/*
 * Read-only view of an fcm_checkitem_status record, which links a check item to a using
 * organization and holds an effective flag and create and modify times. It extends BaseIdDO and
 * reads each value straight from the wrapped DynamicObject.
 */
package kd.fi.fcm.common.domain.fcm;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseIdDO;

/**
 * 稽核项启用状态
 */
@DomainInfo(name = "fcm_checkitem_status", selectedFields = {"id", "number", "checkitemid", "useorg", "iseffective","createtime","modifytime"})
public class CheckItemStatusDO extends BaseIdDO {

    public CheckItemStatusDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    // Creates an instance over a new empty fcm_checkitem_status record, which the getters below
    // read.
    public CheckItemStatusDO() {
    }

    public Long getCheckItemId(){
        return sourceDynamicObject.getLong("checkitemid");
    }

    // Returns the useorg value as a Long read from the property itself, not through a .id path.
    public Long getUserOrgId(){
        return sourceDynamicObject.getLong("useorg");
    }

    public Boolean getIsEffective(){
        return sourceDynamicObject.getBoolean("iseffective");
    }

    public Date getCreateTime() {
        return sourceDynamicObject.getDate("createtime");
    }

    public Date getModifyTime() {
        return sourceDynamicObject.getDate("modifytime");
    }
}
