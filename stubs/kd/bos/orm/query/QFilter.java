/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A query condition: a property, a compare and a value, or a kept expression text, with the
 * filters joined to it by AND.
 */
public class QFilter {

    private final String property;

    private String cp;

    private Object value;

    private final String expression;

    private final List<QFilterNest> nests = new ArrayList<>();

    /**
     * Creates a condition such as ("number", "=", "A"), ("id", "in", ids) or ("name", "is null",
     * null).
     */
    public QFilter(String property, String cp, Object value) {
        this(property, cp, value, null);
    }

    private QFilter(String property, String cp, Object value, String expression) {
        this.property = property;
        this.cp = cp;
        this.value = value;
        this.expression = expression;
    }

    /**
     * Creates a filter that keeps a hand-written expression as its text; it has no property.
     */
    public static QFilter of(String expression) {
        return new QFilter(null, "", null, expression);
    }

    /**
     * Joins another filter with AND and returns this filter.
     */
    public QFilter and(QFilter filter) {
        nests.add(new QFilterNest(filter));
        return this;
    }

    /**
     * Returns the property, or null for an expression filter.
     */
    public String getProperty() {
        return property;
    }

    /**
     * Returns the compare, such as "=" or "in".
     */
    public String getCP() {
        return cp;
    }

    /**
     * Returns the value compared with.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Replaces the compare.
     */
    public void __setCP(String cp) {
        this.cp = cp;
    }

    /**
     * Replaces the value.
     */
    public void __setValue(Object value) {
        this.value = value;
    }

    /**
     * Returns the joined filters; deep adds the filters joined to them, and so on.
     */
    public List<QFilterNest> getNests(boolean deep) {
        List<QFilterNest> result = new ArrayList<>();
        for (QFilterNest nest : nests) {
            result.add(nest);
            if (deep) {
                result.addAll(nest.getFilter().getNests(true));
            }
        }
        return result;
    }

    /**
     * Reads like SQL, e.g. "number = 'A' AND name is null".
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (property == null) {
            text.append(expression);
        } else {
            text.append(property).append(' ').append(cp);
            if (value != null || !cp.trim().toLowerCase().startsWith("is")) {
                text.append(' ').append(format(value));
            }
        }
        for (QFilterNest nest : nests) {
            String nested = nest.getFilter().toString();
            text.append(" AND ").append(nest.getFilter().nests.isEmpty() ? nested : "(" + nested + ")");
        }
        return text.toString();
    }

    private static String format(Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        if (value instanceof Object[]) {
            value = Arrays.asList((Object[])value);
        }
        if (value instanceof Collection) {
            return ((Collection<?>)value).stream().map(QFilter::format).collect(Collectors.joining(",", "(", ")"));
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }

    /**
     * One filter joined to another.
     */
    public static class QFilterNest {

        private final QFilter filter;

        QFilterNest(QFilter filter) {
            this.filter = filter;
        }

        /**
         * Returns the joined filter.
         */
        public QFilter getFilter() {
            return filter;
        }
    }
}
