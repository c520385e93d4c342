/*
 * Loads and saves BaseDO subclasses through the platform's business data services.
 * BaseDO.getByClazz supplies the entity name and the class's DomainInfo selectedFields supply the
 * field list. Each loaded DynamicObject is wrapped by reflectively calling the class's
 * (DynamicObject) constructor. Queries turn QuerySorter lists into the platform's sort string, and
 * updates unwrap each model back to its DynamicObject.
 */
package kd.fi.fcm.common.helper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.fcm.common.annotations.DomainInfo;
import kd.fi.fcm.common.domain.BaseDO;

import org.apache.commons.lang3.StringUtils;

public class DomainInfoQueryHelper {

    protected static final Log LOG = LogFactory.getLog(DomainInfoQueryHelper.class);


    /**
     * Private constructor; only the static methods are used.
     */
    private DomainInfoQueryHelper() {
    }

    /**
     * Every failure, including an unmapped class, is logged as an error with its cause and returned
     * as empty. Callers cannot tell "not found" from an error.
     */
    public static <T extends BaseDO> Optional<T> fetchByPk(Class<T> domainClazz, Object pk) {
        try {
            // Loads through the platform cache by primary key, under the entity name mapped to the
            // class.
            DynamicObject dynamicObject = BusinessDataServiceHelper.loadSingleFromCache(pk, BaseDO.getByClazz(domainClazz).name());
            // A null load result becomes an empty Optional.
            return dynamicObject == null ? Optional.empty() : Optional.of(build(dynamicObject, domainClazz));
        } catch (Exception e) {
            // The null check on the class keeps the log call itself from failing.
            LOG.error(String.format("Failed_to_get_record by PK:%s on class: %s", pk, Objects.isNull(domainClazz) ? null : domainClazz.getName()), e);
            return Optional.empty();
        }
    }

    /**
     * An empty collection is skipped and nothing is written.
     */
    public static <T extends BaseDO> void batchUpdate(Collection<T> models) {
        if (!CollectionUtils.isEmpty(models)) {
            // All models are checked before any is written, so one model without a source object
            // rejects the whole batch.
            if (models.stream().anyMatch(x -> Objects.isNull(x.getSourceDynamicObject()))) {
                throw new IllegalArgumentException("model with null source dynamic object");
            } else {
                List<DynamicObject> objectList = models.stream().map(BaseDO::getSourceDynamicObject).collect(Collectors.toList());
                // Passes the wrapped objects in one update call, so edits made on each model's
                // DynamicObject are what get written.
                SaveServiceHelper.update(objectList.toArray(new DynamicObject[objectList.size()]));
            }
        }
    }

    /**
     * Like the overload below, but a non-empty specificEntityName replaces the mapped entity name;
     * the field list still comes from the class annotation.
     */
    public static <T extends BaseDO> List<T> query(Class<T> domainClazz, String specificEntityName, QFilter[] filters, List<QuerySorter> sorters, int top) {
        String queryEntityName = StringUtils.isNotEmpty(specificEntityName) ? specificEntityName : BaseDO.getByClazz(domainClazz).name();
        // An empty sorter list gives a null sort string and top is passed through unchanged, with
        // ServiceImpl using -1 for no limit. Unlike fetchByPk, errors here reach the caller.
        return Arrays.stream(BusinessDataServiceHelper.load(queryEntityName, StringUtils.join(domainClazz.getAnnotation(DomainInfo.class).selectedFields(), ","), filters, QuerySorter.convertToSortInfo(sorters), top)).map(x -> build(x, domainClazz)).collect(Collectors.toList());
    }

    public static <T extends BaseDO> List<T> query(Class<T> domainClazz, QFilter[] filters, List<QuerySorter> sorters, int top) {
        // A class without DomainInfo makes getAnnotation return null, and the call fails with
        // NullPointerException.
        return Arrays.stream(BusinessDataServiceHelper.load(BaseDO.getByClazz(domainClazz).name(), StringUtils.join(domainClazz.getAnnotation(DomainInfo.class).selectedFields(), ","), filters, QuerySorter.convertToSortInfo(sorters), top)).map(x -> build(x, domainClazz)).collect(Collectors.toList());
    }

    /**
     * Requires a constructor declared as (DynamicObject); a class without one is logged and
     * rejected with IllegalArgumentException.
     */
    private static <T extends BaseDO> T build(DynamicObject dynamicObject, Class<T> clazz) {
        Constructor constructor;
        try {
            constructor = clazz.getDeclaredConstructor(DynamicObject.class);
        } catch (NoSuchMethodException e) {
            LOG.error("the DO object need provide the construct function as BaseDO(DynamicObject dynamicObject)");
            throw new IllegalArgumentException("the DO object need provide the construct function as BaseDO(DynamicObject dynamicObject)", e);
        }

        try {
            // Reflection failures, including an exception thrown inside the constructor, are
            // rethrown as IllegalArgumentException.
            return (T) constructor.newInstance(dynamicObject);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
