/*
 * Checks that buildFullFormulaForSql joins a condition's filter rows with AND and appends its
 * expression last. It turns "=" against a null or blank value into "is null" and ignores a blank
 * expression. With no rows it uses the expression alone, and it refuses null arguments with a
 * message naming the parameter.
 */
package kd.fi.fcm.common.utils;

import static kd.fi.fcm.common.Fixtures.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import kd.bos.entity.botp.CRCondition;
import kd.bos.entity.filter.FilterRow;
import kd.bos.orm.query.QFilter;

import org.junit.jupiter.api.Test;

class CRCondtionUtilsTest {

    /**
     * Builds a condition from an expression and filter rows added in order.
     */
    private static CRCondition condition(String expression, FilterRow... rows) {
        CRCondition condition = new CRCondition();
        condition.setExpression(expression);
        for (FilterRow row : rows) {
            condition.getFilterCondition().getFilterRow().add(row);
        }
        return condition;
    }

    @Test
    void joinsFilterRowsAndTheExpressionTurningEqualsEmptyIntoIsNull() {
        type("ar_bill", "id", "remark", "number", "memo");
        CRCondition condition = condition("org.id = 1", new FilterRow("remark", "=", null),
            new FilterRow("number", "=", "A"), new FilterRow("memo", "=", " "));

        QFilter filter = CRCondtionUtils.buildFullFormulaForSql("ar_bill", condition);

        assertEquals("remark is null AND number = 'A' AND memo is null AND org.id = 1", filter.toString());
    }

    @Test
    void leavesTheRowFilterAloneForABlankExpression() {
        type("ar_bill", "id", "number");

        QFilter filter = CRCondtionUtils.buildFullFormulaForSql("ar_bill",
            condition(" ", new FilterRow("number", "in", Arrays.asList("A", "B"))));

        assertEquals("number in ('A','B')", filter.toString());
    }

    @Test
    void withoutRowsGivesTheExpressionsFilter() {
        QFilter filter = CRCondtionUtils.buildFullFormulaForSql("ar_bill", condition("billstatus = 'C'"));

        assertEquals("billstatus = 'C'", filter.toString());
        // A null statement is returned as null.
        assertNull(CRCondtionUtils.replaceIllegalStatement(null));
    }

    @Test
    void refusesANullArgument() {
        // Each null argument raises NullPointerException naming that parameter.
        assertEquals("param entitynumber is null", assertThrows(NullPointerException.class,
            () -> CRCondtionUtils.buildFullFormulaForSql(null, new CRCondition())).getMessage());
        assertEquals("param crCondition is null", assertThrows(NullPointerException.class,
            () -> CRCondtionUtils.buildFullFormulaForSql("ar_bill", null)).getMessage());
    }
}
