/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.entity.botp;

import kd.bos.entity.filter.FilterCondition;

/**
 * A condition of filter rows and a hand-written expression.
 */
public class CRCondition {

    private FilterCondition filterCondition = new FilterCondition();

    private String expression;

    /**
     * Returns the filter rows' condition.
     */
    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    /**
     * Sets the filter rows' condition.
     */
    public void setFilterCondition(FilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    /**
     * Returns the hand-written expression.
     */
    public String getExpression() {
        return expression;
    }

    /**
     * Sets the hand-written expression.
     */
    public void setExpression(String expression) {
        this.expression = expression;
    }
}
