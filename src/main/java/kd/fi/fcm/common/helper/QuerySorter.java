/*
 * Pairs a property name with a sort direction and joins lists of them into the comma-separated
 * sort string that the platform loader takes.
 */
package kd.fi.fcm.common.helper;

import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.util.CollectionUtils;
import kd.fi.fcm.common.enums.SorterMethod;

import org.apache.commons.lang3.StringUtils;

public class QuerySorter {

    private String sortPropName;
    private SorterMethod method;

    public QuerySorter(String sortPropName, SorterMethod method) {
        this.sortPropName = sortPropName;
        this.method = method;
    }

    /**
     * Defaults to ascending order.
     */
    public QuerySorter(String sortPropName) {
        this.sortPropName = sortPropName;
        this.method = SorterMethod.ASC;
    }

    public String toSortField() {
        // ("number", DESC) renders as "number desc"; a null method throws NullPointerException
        // here.
        return String.format("%s %s", sortPropName, method.getCode());
    }

    public static String convertToSortInfo(List<QuerySorter> sorters) {
        if(CollectionUtils.isEmpty(sorters)) {
            // Null requests no ordering from the loader.
            return null;
        } else {
            // Two sorters give, for example, "number asc,id desc".
            return StringUtils.join(sorters.stream().map(x -> x.toSortField()).collect(Collectors.toList()), ",");
        }
    }
}
