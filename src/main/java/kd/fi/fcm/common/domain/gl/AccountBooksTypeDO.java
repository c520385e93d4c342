/*
 * Wraps a bd_accountbookstype record, exposing its id and its localized name from the wrapped
 * DynamicObject.
 */
package kd.fi.fcm.common.domain.gl;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.ILocaleString;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

@DomainInfo(
        name = "bd_accountbookstype",
        selectedFields = {"id", "number", "name"}
)
public class AccountBooksTypeDO extends BaseDO {

    public AccountBooksTypeDO(DynamicObject dynamicObject) {
        super(dynamicObject);
    }

    public Long getId() {
        return sourceDynamicObject.getLong("id");
    }

    // Returns the locale-aware name object rather than a plain string, so the caller chooses the
    // language to read.
    public ILocaleString getName() {
        return sourceDynamicObject.getLocaleString("name");
    }
}
