/*
 * Collects QFilters through chained calls and hands them out as an array, with a sorter list
 * alongside, for ServiceImpl's listByFilterBuilder. Each add method returns the same builder.
 */
package kd.fi.fcm.common.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;

public class FilterLambdaBuilder {

    private final List<QFilter> filters = new ArrayList<>(4);
    /**
     * toSorters returns this list itself rather than a copy, so changes to the returned list show
     * up in later calls.
     */
    private final List<QuerySorter> sorters = new ArrayList<>(1);

    public FilterLambdaBuilder() {
    }

    public FilterLambdaBuilder(String property, String cp, Object value) {
        this.addFilter(new QFilter(property, cp, value));
    }

    public final FilterLambdaBuilder addFilter(String property, String cp, Object value) {
        return this.addFilter(new QFilter(property, cp, value));
    }

    public final FilterLambdaBuilder addFilterEq(String property, Object value) {
        return this.addFilter(new QFilter(property, "=", value));
    }

    public final FilterLambdaBuilder addFilter(QFilter filter) {
        // The two-argument Checker overload is chosen, so a null filter raises
        // IllegalArgumentException; the message is localized before the check runs.
        Checker.checkArgument(Objects.nonNull(filter), ResManager.loadKDString("参数 filter 为null", "FilterLambdaBuilder_0", "fi-fcm-common"));
        this.filters.add(filter);
        return this;
    }

    public QFilter[] toFilters() {
        if (this.filters.isEmpty()) {
            // Returns an empty array rather than null, so the result can go straight into a query.
            return new QFilter[0];
        } else {
            return this.filters.toArray(new QFilter[this.filters.size()]);
        }
    }

    public List<QuerySorter> toSorters() {
        return this.sorters;
    }
}
