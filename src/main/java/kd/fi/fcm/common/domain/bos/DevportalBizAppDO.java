/*
 * Wraps a bos_devportal_bizapp record in a BaseIdCodeDO subtype and exposes two reads from it: the
 * id of its linked bizcloud and its multilingual name.
 */
package kd.fi.fcm.common.domain.bos;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseIdCodeDO;

/**
 * 业务系统
 */
@DomainInfo(name = "bos_devportal_bizapp", selectedFields = {"id", "number", "name","bizcloud"})
public class DevportalBizAppDO extends BaseIdCodeDO {

    public DevportalBizAppDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    /**
     * BOS 业务云ID
     * @return String
     */
    public String getBizCloudId(){
        // Reads the id through the dotted path into the bizcloud reference and returns it as text
        // rather than a number.
        return sourceDynamicObject.getString("bizcloud.id");
    }

    // Returns the ILocaleString itself; callers pick the language, for example with getLocaleValue
    // as other classes here do.
    public ILocaleString getName(){
        return sourceDynamicObject.getLocaleString("name");
    }

}
