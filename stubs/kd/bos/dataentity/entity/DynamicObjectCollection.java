/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The rows of an entry, or any list of records.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty collection.
     */
    public DynamicObjectCollection() {
    }

    /**
     * Creates a collection holding the given records.
     */
    public DynamicObjectCollection(Collection<DynamicObject> rows) {
        super(rows);
    }
}
