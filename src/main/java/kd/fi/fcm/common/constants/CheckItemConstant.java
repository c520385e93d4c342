/*
 * String constants for check rules: check-method and status codes, button and filter-parameter
 * keys, a sub-business code and an account-book code, held in a class that cannot be instantiated.
 */
package kd.fi.fcm.common.constants;

/**
 * <pre>
 * 检查规则相关常量
 * </pre>
 */
@SuppressWarnings("unused")
public class CheckItemConstant {
    /**
     * 检查规则常量
     */
    public static final String CHECK_METHOD_SETTING = "1";
    /**
     * Setting and plugin methods differ only by the codes "1" and "2", and the status codes below
     * reuse "1", so compare each code only with the field it belongs to.
     */
    public static final String CHECK_METHOD_PLUGIN = "2";
    public static final String CHECK_METHOD_STATUS_ABLE = "1";
    public static final String CHECK_METHOD_STATUS_DISABLE = "0";
    public static final String ITEM_BTN_SAVE = "save";
    public static final String ITEM_BTN_SAVE_AND_NEW = "saveandnew";
    public static final String ITEM_BTN_COPY = "tblcopy";
    public static final String ITEM_BTN_INDIVIDUATION = "bar_individuation";
    public static final String PARAM_CUSTOM_FILTER = "customfilter";
    public static final String PARAM_FILTER_CONTAINER = "filtercontainerap";
    public static final String PARAM_FILTER_GRID_VIEW = "filtergridview";
    /**
     * A single space marks all sub-business types, so trimming the value before comparing would
     * lose the match.
     */
    public static final String SUBBIZ_TYPE_ALL = " ";
    public static final String CUR_FILTER_SUB_BIZ_CODE = "curSubBizCode";
    public static final String ACCOUNT_BOOK_TYPE_MAIN = "1";

    /**
     * Private so the holder is never instantiated.
     */
    private CheckItemConstant() {
    }
}
