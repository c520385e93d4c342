/*
 * Generic wrapper that reads id, number and name from whatever record it is given, with two ways
 * to get the name.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 各种基础信息：组织、币种、期间等
 */
@DomainInfo(name = "", selectedFields = {"id", "name", "number"})
public class BaseInfoDO extends BaseDO {

    public BaseInfoDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    public Long getId() {
        return sourceDynamicObject.getLong("id");
    }

    public String getNumber() {
        return sourceDynamicObject.getString("number");
    }

    @Deprecated
    public String getName() {
        // Reads name as a plain String; getLocaleName below resolves the multilingual value
        // instead.
        return sourceDynamicObject.getString("name");
    }

    public String getLocaleName() {
        ILocaleString iLocaleString = sourceDynamicObject.getLocaleString("name");
        // When the record holds no locale name this returns an empty string rather than null;
        // otherwise getLocaleValue picks the value.
        return iLocaleString == null ? "" : iLocaleString.getLocaleValue();
    }

}
