/*
 * Kinds of expression an editor can build, each with a fixed int code; DynamicText makes field
 * tree node ids braced.
 */
package kd.fi.fcm.common.utils;

/**
 * 表达式类型
 *
 */
public enum ExpressionType {
    /**
     * 公式
     */
    Formula(0),
    /**
     * 条件
     */
    Condition(1),
    /**
     * 动态文本
     */
    DynamicText(2),

    /**
     * AI智能分析科目公式
     */
    AiFormula(3),

    /**
     * AI智能选科目
     */
    AiAcct(4);

    /**
     * Codes run from 0 to 4 in declaration order.
     */
    private int value;

    ExpressionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
