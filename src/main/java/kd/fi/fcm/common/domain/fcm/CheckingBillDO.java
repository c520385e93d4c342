/*
 * Read-only view of an fcm_checkingbill record, a bill that checks run against. It holds the
 * bill's localized name, the target bill's number and name, and the period and organization
 * property values. Each getter reads one property directly from the wrapped DynamicObject.
 */
package kd.fi.fcm.common.domain.fcm;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 进行稽核操作的单据
 * 对应于实体：fcm_checkingbill
 */
@DomainInfo(name = "fcm_checkingbill", selectedFields = {"id", "name", "number", "billnumber", "billname", "periodpropvalue", "orgpropvalue"})
public class CheckingBillDO extends BaseDO {

    public CheckingBillDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }

    // The name is returned as an ILocaleString, while billname below is read as plain text.
    public ILocaleString getName() {
        return sourceDynamicObject.getLocaleString("name");
    }

    public String getBillNumber() {
        return sourceDynamicObject.getString("billnumber");
    }

    public String getBillName() {
        return sourceDynamicObject.getString("billname");
    }

    public String getPeriodPropValue() {
        return sourceDynamicObject.getString("periodpropvalue");
    }

    public String getOrgPropValue() {
        return sourceDynamicObject.getString("orgpropvalue");
    }
}
