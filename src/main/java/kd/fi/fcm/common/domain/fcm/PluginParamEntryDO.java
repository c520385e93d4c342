/*
 * Read-only view of one row in a plugin's fcm_pluginparamentry entry, describing one parameter:
 * code, localized name, required flag, type, value range, default value and description. Each
 * getter reads one property of the wrapped row directly, with no defaulting or conversion.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseIdDO;

/**
 * 稽核插件参数设置
 */
@DomainInfo(name = "fcm_pluginparamentry", selectedFields = {"id", "number", "pcode", "pname", "prequire", "ptype", "pvaluerange",
        "pdefaultvalue", "pdesc"})
public class PluginParamEntryDO extends BaseIdDO {

    public PluginParamEntryDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    /**
     * 参数代码
     * @return String
     */
    public String getCode(){
        return sourceDynamicObject.getString("pcode");
    }

    /**
     * 参数名称
     * @return ILocaleString
     */
    public ILocaleString getName(){
        return sourceDynamicObject.getLocaleString("pname");
    }

    /**
     * 是否必填
     * @return Boolean
     */
    public Boolean getIsRequired(){
        // Read with getBoolean, so the required flag comes back as a Boolean rather than text.
        return sourceDynamicObject.getBoolean("prequire");
    }

    /**
     * 参数类型
     * @return String
     */
    public String getParamType(){
        return sourceDynamicObject.getString("ptype");
    }

    /**
     * 取值范围
     * @return ILocaleString
     */
    public ILocaleString getEffectiveRange(){
        // The value range is held as a localized string, so it reads as text in each language
        // rather than as a parsed range.
        return sourceDynamicObject.getLocaleString("pvaluerange");
    }

    /**
     * 默认值
     * @return String
     */
    public String getDefaultValue(){
        // The default value is plain text, and callers must convert it according to getParamType.
        return sourceDynamicObject.getString("pdefaultvalue");
    }

    /**
     * 参数说明
     * @return ILocaleString
     */
    public ILocaleString getDesc(){
        return sourceDynamicObject.getLocaleString("pdesc");
    }
}
