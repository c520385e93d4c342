/*
 * Declares the CRUD and query operations over one BaseDO subclass. They cover lookup by id or ids,
 * filtered lists with an optional sort and row limit, single-row selection, counting, update, save
 * and removal.
 */
package kd.fi.fcm.common.helper;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import kd.bos.orm.query.QFilter;
import kd.fi.fcm.common.domain.BaseDO;

public interface IService<T extends BaseDO> {

    Optional<T> getById(Serializable id);

    List<T> listByIds(List<?> idList);

    boolean removeById(Serializable id);

    void batchUpdate(Collection<T> models);

    /**
     * limit caps the number of rows returned.
     */
    List<T> listByFilters(QFilter[] qFilters, List<QuerySorter> sorters, int limit);

    List<T> listByFilters(QFilter[] q, List<QuerySorter> sorters);

    /**
     * Returns one matching row, chosen by the sort order when sorters are given.
     */
    T selectOne(QFilter[] q, List<QuerySorter> sorters);

    List<T> listByFilterBuilder(FilterLambdaBuilder filterLambdaBuilder, int limit);

    List<T> listByFilterBuilder(FilterLambdaBuilder filterLambdaBuilder);

    List<T> listAll();


    T selectOne(FilterLambdaBuilder filterLambdaBuilder);

    /**
     * Returns the number of rows matching the filters.
     */
    long count(QFilter[] q);

    long count(FilterLambdaBuilder filterLambdaBuilder);

    T save(T t);

    List<T> batchSave(List<T> ts);
}
