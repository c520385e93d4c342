/*
 * Names the fcm_checkitem table and the property keys used for check items, so code reaches each
 * column through one constant. Keys with a dot, such as bizappid.id, reach a property of the
 * record that bizappid refers to, not a column of this table. The condition expression is kept as
 * two keys: checkconditionjson for its description and checkconditionjson_tag for the expression
 * itself.
 */
package kd.fi.fcm.common.constants;

public class CheckItemTableSchema {
    // fcm_checkitem 表
    public static final String DB_TABLE_NAME = "fcm_checkitem";
    // 编码
    public static final String DB_COLUMN_NUMBER = "number";
    // 名称
    public static final String DB_COLUMN_NAME = "name";
    // 所属云
    public static final String DB_COLUMN_BIZ_CLOUD = "bizcloud";
    // 所属应用
    public static final String DB_COLUMN_BIZ_APP_ID = "bizappid";
    // 所属应用 id
    public static final String DB_COLUMN_BIZ_APP_ID_ID = "bizappid.id";
    /**
     * Reads the name of the app that bizappid refers to, in the same dotted form as the id key
     * above.
     */
    public static final String DB_COLUMN_BIZ_APP_ID_NAME = "bizappid.name";
    // 所属业务模块
    public static final String DB_COLUMN_SUB_BIZ_APP_ID = "subbizappid";
    // 首选账簿
    public static final String DB_COLUMN_MASTER_ID = "masterid";
    // 所属组织
    public static final String DB_COLUMN_ORG = "org";
    // 是否生效
    public static final String DB_COLUMN_IS_EFFECTIVE = "iseffective";
    // 是否启用
    public static final String DB_COLUMN_ENABLE = "enable";
    //是否可以修改启用冻结的状态
    public static final String DB_COLUMN_ENABLE_CHANGE = "enablechange";
    // 检查方式
    public static final String DB_COLUMN_CHECK_METHOD = "checkmethod";
    // 规则标识编码
    public static final String DB_COLUMN_CHECK_BILL_ID = "checkbillid";
    // 建议类型
    public static final String DB_COLUMN_SUGGEST_TYPE = "suggesttype";
    // 是否需要关联选中的单据类型
    public static final String DB_COLUMN_IS_SYSPRE_SET = "issyspresetbtn";
    // 检查方式为条件设置时，对应的using 表达式 - 描述
    public static final String DB_COLUMN_CHECK_CONDITION_EXPR_DESC = "checkconditionjson";
    // 检查方式为条件设置时，对应的using 表达式 - 具体表达式
    public static final String DB_COLUMN_CHECK_CONDITION_EXPR = "checkconditionjson_tag";
    // 插件类
    public static final String DB_COLUMN_CHECK_PLUGIN_ID = "checkpluginid";
    // 是否使用
    public static final String DB_COLUMN_STATUS = "status";
    /**
     * Key for the bill view id property; like the other keys it is a plain property name.
     */
    public static final String DB_COLUMN_BILL_VIEW_ID = "billviewid";
    // 插件参数 json
    public static final String DB_COLUMN_PLUGIN_PARAM_JSON = "pluginparamjson";

    /**
     * 私有构造方法，防止外部调用实例化
     */
    private CheckItemTableSchema() {
    }
}
