/*
 * Read-only view of an fcm_checkitem record, a check item tied to an organization, a business app,
 * a checking bill and a checking plugin. Getters read single properties from the wrapped
 * DynamicObject, using getLong, getString, getBoolean or getLocaleString as each field needs, and
 * reach reference ids through dotted paths such as org.id. Only two getters transform data:
 * getEnable converts its text through a shared converter, and getPluginParam puts an empty JSON
 * object in place of a blank stored value.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.bos.util.StringUtils;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.utils.CommonConverters;

/**
 * 稽核项
 */
@DomainInfo(name = "fcm_checkitem", selectedFields = {"id", "number", "name", "org.id", "masterid", "enable", "bizappid.id",
        "checkmethod","checkbillid","suggesttype", "issyspresetbtn", "enablechange","subbizappid",
        "checkconditionjson_tag","iseffective", "checkpluginid", "createorg.id","pluginparamjson","checkconditionjson"})
public class CheckItemDO extends BaseDO {

    // Fallback returned by getPluginParam, so callers get JSON object text rather than a null or
    // blank value when none is stored.
    private static final String MAP_EMPTY_JSON = "{}";

    public CheckItemDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    public Long getId(){
        return sourceDynamicObject.getLong("id");
    }

    public String getNumber(){
        return sourceDynamicObject.getString("number");
    }


    // The master id is kept apart from id, and both are read as Long.
    public Long getMasterId(){
        return sourceDynamicObject.getLong("masterid");
    }

    /**
     * 组织ID
     *
     * @return Long
     */
    public Long getOrgID() {
        return sourceDynamicObject.getLong("org.id");
    }


    /**
     * 是否启用
     *
     * @return Boolean
     */
    public Boolean getEnable() {
        // The stored enable text goes through CommonConverters.convertStrToBool, so the result
        // follows that converter's mapping rather than getBoolean.
        return CommonConverters.convertStrToBool.apply(sourceDynamicObject.getString("enable"));
    }

    /**
     * 业务系统ID
     *
     * @return String
     */
    public String getBizAppId() {
        return sourceDynamicObject.getString("bizappid.id");
    }

    /**
     * 稽核方式
     *
     * @return String
     */
    public String getCheckMethod() {
        return sourceDynamicObject.getString("checkmethod");
    }

    /**
     * 稽核单据ID
     *
     * @return Long
     */
    public Long getCheckingBillId() {
        // Reads the id of the referenced checking bill as a Long through the checkbillid.id path.
        return sourceDynamicObject.getLong("checkbillid.id");
    }

    /**
     * 建议方法
     *
     * @return String
     */
    public String getSuggestType() {
        return sourceDynamicObject.getString("suggesttype");
    }

    // Unlike getEnable, this flag and the one below are read directly with getBoolean.
    public Boolean getIsSysPreset() {
        return sourceDynamicObject.getBoolean("issyspresetbtn");
    }

    public Boolean getEnableChange(){
        return sourceDynamicObject.getBoolean("enablechange");
    }

    /**
     * 子业务对象的BizApp
     *
     * @return String
     */
    public String getSubBizAppId() {
        return sourceDynamicObject.getString("subbizappid");
    }

    /**
     * 稽核条件表达式
     *
     * @return String
     */
    public String getCheckConditionExpr(){
        // The expression comes from the checkconditionjson_tag property, while
        // getCheckConditionDesc reads checkconditionjson for the display text.
        return sourceDynamicObject.getString("checkconditionjson_tag");
    }

    /**
     * 是否生效
     * @return Boolean
     */
    public Boolean getIsEffective(){
        return sourceDynamicObject.getBoolean("iseffective");
    }

    /**
     * 稽核项名称
     * @return ILocaleString
     */
    public ILocaleString getName(){
        return sourceDynamicObject.getLocaleString("name");
    }

    /**
     * 稽核插件ID
     * @return Long
     */
    public Long getCheckingPluginId() {
        // Reads the referenced plugin's id as a Long through the checkpluginid.id path.
        return sourceDynamicObject.getLong("checkpluginid.id");
    }

    /**
     * 稽核条件描述，页面 稽核条件 显示文本
     *
     * @return String
     */
    public String getCheckConditionDesc() {
        return sourceDynamicObject.getString("checkconditionjson");
    }

    /**
     * 创建组织ID
     * @return Long
     */
    public Long getCreateOrgId(){
        return sourceDynamicObject.getLong("createorg.id");
    }


    /**
     * 插件参数设置，为空时返回空JSON对象
     * @return String
     */
    public String getPluginParam(){
        String json = sourceDynamicObject.getString("pluginparamjson");
        // A stored value that StringUtils.isEmpty reports as empty becomes {}; a stored
        // {"days":3}, for example, is returned unchanged.
        if (StringUtils.isEmpty(json)) {
            json = MAP_EMPTY_JSON;
        }
        return json;
    }

}
