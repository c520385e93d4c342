/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.servicehelper.operation;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Writes changed records back.
 */
public class SaveServiceHelper {

    private SaveServiceHelper() {
    }

    /**
     * Stores a copy of each record over the row of its id.
     */
    public static void update(DynamicObject[] dataEntities) {
        for (DynamicObject record : dataEntities) {
            BusinessDataServiceHelper.store(record.getDataEntityType().getName(), record);
        }
    }
}
