/*
 * Wraps a fa_depreuse record in a BaseDO subtype with no accessors of its own; its annotation
 * lists only id and number.
 */
package kd.fi.fcm.common.domain.fa;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

/**
 * 折旧用途
 */
@DomainInfo(name = "fa_depreuse", selectedFields = {"id", "number"})
public class DepreUsageDO extends BaseDO {
    public DepreUsageDO(DynamicObject sourceDynamicObject) {
        super(sourceDynamicObject);
    }
}
