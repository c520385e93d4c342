/*
 * Implements IService for the BaseDO type that a subclass names as its generic superclass
 * argument, resolved by reflection on each call. Reads go through DomainInfoQueryHelper, which
 * maps the class to its entity and selected fields. Counts load the matching rows and take the
 * list size. Writes unwrap models to their DynamicObjects and pass them to the platform's writer,
 * update or delete services.
 */
package kd.fi.fcm.common.helper;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kd.bos.data.BusinessDataWriter;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.fi.fcm.common.domain.BaseDO;

public class ServiceImpl<T extends BaseDO> implements IService<T> {
    protected static final Log LOG = LogFactory.getLog(ServiceImpl.class);
    // top value meaning no row limit
    private static final Integer LIMIT_ALL = -1;

    public ServiceImpl() {
    }

    public Optional<T> getById(Serializable pk) {
        return DomainInfoQueryHelper.fetchByPk(this.currentModelClass(), pk);
    }

    public List<T> listByIds(List<?> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            // Returns the shared immutable empty list without querying.
            return Collections.EMPTY_LIST;
        } else {
            // One "in" filter covers every id and no sorter is passed, so nothing here orders rows
            // to match ids, and ids without a record are simply absent.
            QFilter qFilter = new QFilter("id", "in", ids);
            return DomainInfoQueryHelper.query(this.currentModelClass(), new QFilter[]{qFilter}, null, LIMIT_ALL);
        }
    }

    public boolean removeById(Serializable id) {
        // Deletes through the entity's metadata type, found from the entity name mapped to the
        // model class.
        String entityName = BaseDO.getByClazz(this.currentModelClass()).name();
        DeleteServiceHelper.delete(EntityMetadataCache.getDataEntityType(entityName), new Object[]{id});
        // Returns true whenever delete completes without throwing; whether a row existed is not
        // checked.
        return true;
    }

    public void batchUpdate(Collection<T> models) {
        DomainInfoQueryHelper.batchUpdate(models);
    }

    public List<T> listByFilters(QFilter[] qFilters, List<QuerySorter> sorters, int limit) {
        // A null filter array becomes an empty one, so the query runs with no conditions.
        if (Objects.isNull(qFilters)) {
            qFilters = new QFilter[0];
        }

        return DomainInfoQueryHelper.query(this.currentModelClass(), qFilters, sorters, limit);
    }

    public List<T> listByFilters(QFilter[] q, List<QuerySorter> sorters) {
        return this.listByFilters(q, sorters, LIMIT_ALL);
    }

    public T selectOne(QFilter[] q, List<QuerySorter> sorters) {
        // Asks for at most one row; with sorters it is the first row in that order, and null when
        // nothing matches.
        List<T> domains = this.listByFilters(q, sorters, 1);
        return CollectionUtils.isEmpty(domains) ? null : domains.get(0);
    }

    public List<T> listByFilterBuilder(FilterLambdaBuilder filterLambdaBuilder, int limit) {
        // A null builder means no filters and no sorters, so every row is returned up to limit.
        return DomainInfoQueryHelper.query(this.currentModelClass(), Objects.isNull(filterLambdaBuilder) ? new QFilter[0] : filterLambdaBuilder.toFilters(), Objects.isNull(filterLambdaBuilder) ? Collections.EMPTY_LIST : filterLambdaBuilder.toSorters(), limit);
    }

    public List<T> listByFilterBuilder(FilterLambdaBuilder filterLambdaBuilder) {
        return this.listByFilterBuilder(filterLambdaBuilder, LIMIT_ALL);
    }

    public List<T> listAll() {
        // A fresh builder has no filters, so every row of the entity is loaded.
        return this.listByFilterBuilder(new FilterLambdaBuilder());
    }

    public T selectOne(FilterLambdaBuilder filterLambdaBuilder) {
        List<T> domains = this.listByFilterBuilder(filterLambdaBuilder, 1);
        return CollectionUtils.isEmpty(domains) ? null : domains.get(0);
    }

    public long count(QFilter[] q) {
        // Counts by loading every matching row with all selected fields and taking the list size,
        // so the cost grows with the number of rows matched.
        return this.listByFilters(q, null).size();
    }

    public long count(FilterLambdaBuilder filterLambdaBuilder) {
        return this.listByFilterBuilder(filterLambdaBuilder).size();
    }

    public T save(T t) {
        if (Objects.isNull(t)) {
            // A null model is returned as is, without saving.
            return t;
        } else {
            BusinessDataWriter.save(t.getSourceDynamicObject().getDataEntityType(), new Object[]{t.getSourceDynamicObject()});
            return t;
        }
    }

    public List<T> batchSave(List<T> ts) {
        if (CollectionUtils.isEmpty(ts)) {
            return ts;
        } else {
            // The entity type comes from the first element and is used for all of them, so the
            // list must hold models of one entity.
            BusinessDataWriter.save(ts.get(0).getSourceDynamicObject().getDataEntityType(), ts.stream().map(BaseDO::getSourceDynamicObject).toArray());
            return ts;
        }
    }

    @SuppressWarnings("unchecked")
    protected Class<T> currentModelClass() {
        // Resolves T from the runtime class's direct superclass, so class BookService extends
        // ServiceImpl<AccountBookDO> yields AccountBookDO. A raw subclass, or a ServiceImpl
        // created directly, yields Object.class.
        return (Class<T>) getSuperClassGenericType(this.getClass(), 0);
    }

    public static Class getSuperClassGenericType(Class clazz, int index) {
        Type genType = clazz.getGenericSuperclass();
        // ServiceImpl used directly, or a raw subclass, has no parameterized superclass.
        if (!(genType instanceof ParameterizedType)) {
            LOG.warn(String.format("Warn: %s's superclass not ParameterizedType", clazz.getSimpleName()));
            return Object.class;
        } else {
            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
            if (index < params.length && index >= 0) {
                // A type variable argument, such as T in a still-generic subclass, is not a Class.
                if (!(params[index] instanceof Class)) {
                    LOG.warn(String.format("Warn: %s not set the actual class on superclass generic parameter", clazz.getSimpleName()));
                    return Object.class;
                } else {
                    return (Class) params[index];
                }
            } else {
                // An out-of-range index falls back to Object.class with a warning.
                LOG.warn(String.format("Warn: Index: %s, Size of %s's Parameterized Type: %s .", index, clazz.getSimpleName(), params.length));
                return Object.class;
            }
        }
    }
}
