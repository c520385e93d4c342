/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.data;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/**
 * Saves records into the in-memory rows of their entity.
 */
public class BusinessDataWriter {

    private BusinessDataWriter() {
    }

    /**
     * Stores a copy of each record, first giving one whose id is empty or 0 the next free long id.
     */
    public static void save(IDataEntityType type, Object[] dataEntities) {
        for (Object entity : dataEntities) {
            DynamicObject record = (DynamicObject)entity;
            String id = record.getString("id");
            if (id == null || id.isEmpty() || "0".equals(id)) {
                long max = BusinessDataServiceHelper.rows(type.getName()).stream()
                    .mapToLong(row -> row.getLong("id")).max().orElse(0L);
                record.set("id", max + 1);
            }
            BusinessDataServiceHelper.store(type.getName(), record);
        }
    }
}
