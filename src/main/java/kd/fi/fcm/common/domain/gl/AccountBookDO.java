/*
 * Wraps a loaded gl_accountbook record and reads each value by property key from the wrapped
 * DynamicObject, loading the current period as its own domain object on request.
 */
package kd.fi.fcm.common.domain.gl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;
import kd.fi.fcm.common.domain.bd.PeriodDO;

/**
 * selectedFields is the field list the query helpers load for this class, so a getter reading a
 * key outside it depends on what the loaded object holds.
 */
@DomainInfo(
        name = "gl_accountbook",
        selectedFields = {"id", "number", "enable", "bookstype.id", "org.id", "curperiod"}
)
public class AccountBookDO extends BaseDO {

    public AccountBookDO(DynamicObject dynamicObject) {
        super(dynamicObject);
    }

    public String getEnable() {
        return sourceDynamicObject.getString("enable");
    }

    public long getBookTypeId() {
        return sourceDynamicObject.getLong("bookstype.id");
    }

    public Long getId() {
        return sourceDynamicObject.getLong("id");
    }

    public Long getOrgId() {
        return sourceDynamicObject.getLong("org.id");
    }

    public PeriodDO getCurPeriod() {
        // Takes the current period's id and loads that period separately; Optional.get() throws
        // NoSuchElementException if the load returns empty.
        return BaseDO.loadOne(sourceDynamicObject.getLong("curperiod.id"), PeriodDO.class).get();
    }
}
