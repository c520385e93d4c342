/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.servicehelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;

/**
 * Holds the records in memory, per entity name in the order saved, and evaluates filters on them.
 * Every record handed out is a copy of the stored row.
 */
public class BusinessDataServiceHelper {

    private static final Map<String, List<DynamicObject>> TABLES = new ConcurrentHashMap<>();

    private BusinessDataServiceHelper() {
    }

    /**
     * Returns the stored rows of an entity, a live list that the writers and callers may change.
     */
    public static List<DynamicObject> rows(String entityName) {
        return TABLES.computeIfAbsent(entityName, name -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Stores a copy of the record over the row of the same id, or after the rows when none has it.
     */
    public static void store(String entityName, DynamicObject record) {
        List<DynamicObject> rows = rows(entityName);
        String id = String.valueOf(record.get("id"));
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(String.valueOf(rows.get(i).get("id")))) {
                rows.set(i, record.copy());
                return;
            }
        }
        rows.add(record.copy());
    }

    /**
     * Creates an empty record of a registered entity type.
     */
    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(EntityMetadataCache.getDataEntityType(entityName));
    }

    /**
     * Returns copies of the rows that pass every filter, sorted by orderBy (e.g. "number asc,id
     * desc"), at most top of them; a top below 0 takes all. Every row is read whole, whatever the
     * fields asked for.
     */
    public static DynamicObject[] load(String entityName, String fields, QFilter[] filters, String orderBy,
        int top) {
        Stream<DynamicObject> found = new ArrayList<>(rows(entityName)).stream()
            .filter(row -> filters == null || Arrays.stream(filters).allMatch(filter -> passes(row, filter)));
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            found = found.sorted(sorter(orderBy));
        }
        if (top >= 0) {
            found = found.limit(top);
        }
        return found.map(DynamicObject::copy).toArray(DynamicObject[]::new);
    }

    /**
     * Returns a copy of the row whose id is pk as text; throws when there is none.
     */
    public static DynamicObject loadSingle(Object pk, String entityName, String fields) {
        DynamicObject row = loadSingleFromCache(pk, entityName);
        if (row == null) {
            throw new KDBizException(String.format("no %s record has the id %s", entityName, pk));
        }
        return row;
    }

    /**
     * Returns a copy of the row whose id is pk as text, or null when there is none.
     */
    public static DynamicObject loadSingleFromCache(Object pk, String entityName) {
        String id = String.valueOf(pk);
        return new ArrayList<>(rows(entityName)).stream().filter(row -> id.equals(String.valueOf(row.get("id"))))
            .findFirst().map(DynamicObject::copy).orElse(null);
    }

    private static boolean passes(DynamicObject row, QFilter filter) {
        if (filter.getProperty() == null) {
            throw new IllegalArgumentException("an expression filter can't be evaluated here: " + filter);
        }
        return matches(row.get(filter.getProperty()), filter.getCP().trim().toLowerCase(), filter.getValue())
            && filter.getNests(false).stream().allMatch(nest -> passes(row, nest.getFilter()));
    }

    private static boolean matches(Object actual, String cp, Object expected) {
        Object value = expected instanceof QEmptyValue ? "" : expected;
        Integer order = compare(actual, value);
        switch (cp) {
            case "is null":
                return actual == null;
            case "is not null":
                return actual != null;
            case "in":
                return values(value).stream().anyMatch(x -> Objects.equals(compare(actual, x), 0));
            case "not in":
                return actual != null && values(value).stream().noneMatch(x -> Objects.equals(compare(actual, x), 0));
            case "like":
                return actual != null && like(value.toString()).matcher(actual.toString()).matches();
            case "=":
                return order != null && order == 0;
            case "<>":
            case "!=":
                return order != null && order != 0;
            case ">":
                return order != null && order > 0;
            case ">=":
                return order != null && order >= 0;
            case "<":
                return order != null && order < 0;
            case "<=":
                return order != null && order <= 0;
            default:
                throw new IllegalArgumentException("unsupported compare: " + cp);
        }
    }

    private static Collection<?> values(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>)value;
        }
        return value instanceof Object[] ? Arrays.asList((Object[])value) : Collections.singletonList(value);
    }

    private static Pattern like(String pattern) {
        return Pattern.compile(Arrays.stream(pattern.split("%", -1)).map(Pattern::quote).collect(Collectors.joining(".*")),
            Pattern.DOTALL);
    }

    /**
     * Compares two values: numbers as numbers, values of one comparable type (dates) by their own
     * order, the rest as text; null when either is null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object left, Object right) {
        if (left == null || right == null) {
            return null;
        }
        BigDecimal leftNumber = number(left);
        BigDecimal rightNumber = number(right);
        if (leftNumber != null && rightNumber != null && (left instanceof Number || right instanceof Number)) {
            return leftNumber.compareTo(rightNumber);
        }
        if (left instanceof Comparable && left.getClass().isInstance(right)) {
            return ((Comparable)left).compareTo(right);
        }
        return left.toString().compareTo(right.toString());
    }

    private static BigDecimal number(Object value) {
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Comparator<DynamicObject> sorter(String orderBy) {
        Comparator<DynamicObject> sorter = (a, b) -> 0;
        for (String part : orderBy.trim().split("\\s*,\\s*")) {
            String[] words = part.trim().split("\\s+");
            Comparator<Object> values = Comparator.nullsFirst((a, b) -> compare(a, b));
            Comparator<DynamicObject> byField = Comparator.comparing(row -> row.get(words[0]), values);
            sorter = sorter.thenComparing(words.length > 1 && "desc".equalsIgnoreCase(words[1]) ? byField.reversed() : byField);
        }
        return sorter;
    }
}
