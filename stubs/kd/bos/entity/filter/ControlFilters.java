/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page's filter values, by filter name.
 */
public class ControlFilters {

    private final Map<String, List<Object>> filters = new HashMap<>();

    /**
     * Adds a value to the named filter.
     */
    public void addFilter(String name, Object value) {
        filters.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }

    /**
     * Returns the named filter's values, an empty list when there are none.
     */
    public List<Object> getFilter(String name) {
        return filters.getOrDefault(name, Collections.emptyList());
    }
}
