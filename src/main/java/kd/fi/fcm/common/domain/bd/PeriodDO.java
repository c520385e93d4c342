/*
 * Wraps a bd_period DynamicObject record in a BaseDO subtype that adds no accessors; its
 * annotation lists id, number and name.
 */
package kd.fi.fcm.common.domain.bd;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 期间
 */
@DomainInfo(name = "bd_period", selectedFields = {"id", "number", "name"})
public class PeriodDO extends BaseDO {

    public PeriodDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }
}
