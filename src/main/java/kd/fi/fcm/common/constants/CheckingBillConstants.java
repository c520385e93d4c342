/*
 * Property keys for the fcm_checkingbill check-result bill: table, bill identifier, period,
 * business unit, number, name and timestamps.
 */
package kd.fi.fcm.common.constants;

/**
 * <pre>
 * 检查结果单常量定义
 * </pre>
 */
public class CheckingBillConstants {
    // fcm_checkingbill 表
    public static final String DB_CHECKING_BILL = "fcm_checkingbill";
    // 单据标识
    public static final String CHECKING_BILL = "checkingbill";
    // 过账期间
    public static final String PERIODP_ROP_VALUE = "periodpropvalue";
    // 业务单元
    public static final String ORG_PROP_VALUE = "orgpropvalue";
    // 单据编号
    public static final String BILLNUMBER = "billnumber";
    // 单据名称
    public static final String BILLNANE = "billname";
    // 创建时间
    public static final String CREATETIME = "createtime";
    // 最后更新日期
    public static final String LASTUPDATETIME = "lastupdatetime";
    /**
     * Unlike the keys above it is no bill property; it matches the form of the resource group
     * strings passed to ResManager.loadKDString.
     */
    public static final String PCMP = "fi-fcm-formplugin";
}
