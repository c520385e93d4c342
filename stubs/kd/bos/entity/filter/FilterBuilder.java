/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.filter;

import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;
import kd.bos.service.IUserService;
import kd.bos.service.TimeService;

/**
 * Turns the rows of a filter condition on an entity type into one query filter.
 */
public class FilterBuilder {

    private final IDataEntityType entityType;

    private final FilterCondition condition;

    private TimeService timeService;

    private IUserService userService;

    private QFilter qFilter;

    /**
     * Creates the builder for the condition on the entity type.
     */
    public FilterBuilder(IDataEntityType entityType, FilterCondition condition) {
        this.entityType = entityType;
        this.condition = condition;
    }

    /**
     * Keeps the time service.
     */
    public void setTimeService(TimeService timeService) {
        this.timeService = timeService;
    }

    /**
     * Keeps the user service.
     */
    public void setUserService(IUserService userService) {
        this.userService = userService;
    }

    /**
     * Makes one filter per row, a null or blank value becoming the empty value, joined with AND.
     */
    public void buildFilter(boolean ignoreEmpty) {
        qFilter = null;
        for (FilterRow row : condition.getFilterRow()) {
            Object value = row.getValue();
            if (value == null || value.toString().trim().isEmpty()) {
                value = new QEmptyValue();
            }
            QFilter filter = new QFilter(row.getFieldName(), row.getCompare(), value);
            qFilter = qFilter == null ? filter : qFilter.and(filter);
        }
    }

    /**
     * Returns the filter that buildFilter made, or null when there were no rows.
     */
    public QFilter getQFilter() {
        return qFilter;
    }
}
