/*
 * Read-only view of an fcm_app_account record, a setting that ties a business app to the entity,
 * fields and filters used for its account data. Each getter reads one property of the wrapped
 * DynamicObject, some through dotted reference paths such as bizappid.id. Every value except the
 * id comes back as text. The three period getters give the entity name, id property and filter
 * expression that are needed to query periods.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 基础财务业务对象
 * 对应于实体：fcm_app_account
 */
@DomainInfo(name = "fcm_app_account",
        selectedFields = {"id", "number", "bizappid.id", "accounttype", "enable",
                "searchfield", "filterstr", "accountentity.number", "accounttypename", "periodentityname",
                "periodidproperty", "periodfilterexpr"})
public class AppAcountSettingDO extends BaseDO {

    public AppAcountSettingDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    /**
     * ID
     *
     * @return Long
     */
    public Long getId() {
        // getLong is used here, so the id comes back as a number, unlike the String ids of
        // referenced objects.
        return sourceDynamicObject.getLong("id");
    }

    /**
     * 业务系统ID
     *
     * @return String
     */
    public String getBizAppId() {
        // Reads the referenced business app's id through the dotted path and returns it as a
        // String.
        return sourceDynamicObject.getString("bizappid.id");
    }

    /**
     * 获取对账账套值
     *
     * @return 账套值
     */
    public String getAccountType() {
        return sourceDynamicObject.getString("accounttype");
    }

    /**
     * 是否启用
     *
     * @return 是否启用
     */
    public String getEnable() {
        // The enable flag is returned as raw text, not converted to a Boolean the way CheckItemDO
        // does it.
        return sourceDynamicObject.getString("enable");
    }

    /**
     * 设置保存的对账套账的查询字段
     *
     * @return String
     */
    public String getSearchField() {
        return sourceDynamicObject.getString("searchfield");
    }

    /**
     * 对账账套保存的过滤条件
     *
     * @return String
     */
    public String getFilterStr() {
        return sourceDynamicObject.getString("filterstr");
    }

    /**
     * 对账账套的实体对象
     *
     * @return 账套实体编码
     */
    public String getAccountEntity() {
        return sourceDynamicObject.getString("accountentity.number");
    }

    /**
     * 已废弃，根据标准字段获取名称
     *
     * @return String
     */
    @Deprecated
    public String getAccountTypeName() {
        return sourceDynamicObject.getString("accounttypename");
    }

    /**
     * 账套实体名称
     *
     * @return String
     */
    public String getAccountEntityName() {
        // Reads the referenced entity's multilingual name through the accountentity.name path.
        ILocaleString iLocaleString = sourceDynamicObject.getLocaleString("accountentity.name");
        // A missing name yields an empty string instead of null; otherwise getLocaleValue picks
        // the value to return.
        return iLocaleString==null ? "" : iLocaleString.getLocaleValue();
    }

    /**
     * 期间实体名称
     *
     * @return String
     */
    public String getPeriodEntityName() {
        return sourceDynamicObject.getString("periodentityname");
    }

    /**
     * 期间ID属性名称
     *
     * @return String
     */
    public String getPeriodIdProperty() {
        return sourceDynamicObject.getString("periodidproperty");
    }

    /**
     * 期间过滤条件（表达式）
     *
     * @return String
     */
    public String getPeriodFilterExpr() {
        return sourceDynamicObject.getString("periodfilterexpr");
    }
}
