/*
 * Read-only view of an fcm_plugin record, a checking plugin with its organization, check type and
 * plugin name. Besides getters for single properties, it hands out the fcm_pluginparamentry entry
 * rows, and PluginParamEntryDO can wrap each of those rows.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 稽核插件管理
 */
@DomainInfo(name = "fcm_plugin", selectedFields = {"id", "number", "name", "org.id", "checktypeid", "plugin"})
public class CheckingPluginDO extends BaseDO {

    public CheckingPluginDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    public ILocaleString getName() {
        return sourceDynamicObject.getLocaleString("name");
    }

    public Long getOrgID() {
        return sourceDynamicObject.getLong("org.id");
    }

    /**
     * 子业务对象的BizApp
     *
     * @return String
     */
    public String getSubBizAppId() {
        // The value comes from the checktypeid property and is returned as a String.
        return sourceDynamicObject.getString("checktypeid");
    }

    /**
     * 插件名称
     *
     * @return String
     */
    public String getQualifierName() {
        return sourceDynamicObject.getString("plugin");
    }

    /**
     * 插件参数单据体数据信息
     * @return DynamicObjectCollection
     * @see PluginParamEntryDO
     */
    public DynamicObjectCollection getParamInfos(){
        // Returns the entry collection stored under fcm_pluginparamentry; each row holds pcode,
        // pname and the other fields that PluginParamEntryDO reads.
        return sourceDynamicObject.getDynamicObjectCollection("fcm_pluginparamentry");
    }
}
