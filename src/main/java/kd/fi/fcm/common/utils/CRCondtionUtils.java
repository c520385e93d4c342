/*
 * Turns a CRCondition into one QFilter for a given entity. If there are filter rows, they are
 * built by FilterBuilder, and any "= empty value" comparison is then rewritten as "is null". The
 * hand-written expression is then ANDed onto that result. The rewrite step is also public on its
 * own as replaceIllegalStatement.
 */
package kd.fi.fcm.common.utils;

import java.util.Objects;

import kd.bos.dataentity.Consumer;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.filter.FilterBuilder;
import kd.bos.orm.query.QEmptyValue;
import kd.bos.orm.query.QFilter;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.service.IUserService;
import kd.bos.service.TimeService;

/**
 * CRCondition工具类
 *
 */
public class CRCondtionUtils {

    private CRCondtionUtils() {
        // util class, no inst
    }


    /**
     * 构造筛选条件，并修正等于空值的条件（if (filter.getCP().equals("=") && filter.getValue() instanceof QEmptyValue) -> "is null"）
     *
     * @param entityNumber 实体
     * @param crCondition  筛选条件
     * @return QFilter
     */
    public static QFilter buildFullFormulaForSql(String entityNumber, CRCondition crCondition) {

        Objects.requireNonNull(entityNumber, "param entitynumber is null");
        Objects.requireNonNull(crCondition, "param crCondition is null");

        QFilter formulaFilter = null;
        // A FilterBuilder is made only when there are filter rows; with none, formulaFilter stays
        // null and the result rests wholly on the expression.
        if (!CollectionUtils.isEmpty(crCondition.getFilterCondition().getFilterRow())) {
            FilterBuilder filterBuilder = new FilterBuilder(EntityMetadataCache.getDataEntityType(entityNumber), crCondition.getFilterCondition());
            filterBuilder.setTimeService(new TimeService());
            filterBuilder.setUserService(IUserService.getDefInstance());
            filterBuilder.buildFilter(true);
            formulaFilter = replaceIllegalStatement(filterBuilder.getQFilter());
        }
        String handFormula = crCondition.getExpression();

        return joinFilter(formulaFilter, handFormula);
    }

    /**
     * With no structured filter, the expression alone is parsed by QFilter.of whether or not it is
     * blank; otherwise a blank expression leaves filter1 as it is and a non-blank one is ANDed
     * onto it.
     */
    private static QFilter joinFilter(QFilter filter1, String filterStr2) {
        if (filter1 == null) {
            return QFilter.of(filterStr2);
        }

        return StringUtils.isBlank(filterStr2) ? filter1 : filter1.and(QFilter.of(filterStr2));
    }

    /**
     * 替换非法语句
     *
     * @param qFilter qFilter
     * @return 正确的QFilter
     */
    public static QFilter replaceIllegalStatement(QFilter qFilter) {

        if (qFilter == null) {
            return null;
        }
        // Changes the node in place: a "=" comparison against a QEmptyValue gets the operator "is
        // null" and a null value; any other node is left unchanged.
        Consumer<QFilter> replaceEmpty = filter -> {
            if (filter.getCP().equals("=") && filter.getValue() instanceof QEmptyValue) {
                filter.__setCP("is null");
                filter.__setValue(null);
            }
        };
        replaceEmpty.accept(qFilter);
        // The root and each nested filter returned by getNests(true) get the same check, and the
        // instance passed in is returned after being changed in place.
        qFilter.getNests(true).forEach(x -> replaceEmpty.accept(x.getFilter()));

        return qFilter;
    }

}
