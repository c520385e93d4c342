/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter rows set on a page.
 */
public class FilterCondition {

    private final List<FilterRow> filterRow = new ArrayList<>();

    /**
     * Returns the rows, a list that may be added to.
     */
    public List<FilterRow> getFilterRow() {
        return filterRow;
    }
}
