/*
 * Shared constants for the application: booleans stored as "1" and "0" strings, separators, id and
 * serialization field names, the cloud id, a root org id and upstream app codes.
 */
package kd.fi.fcm.common.constants;

/**
 * <pre>
 * 财务云常量类
 * </pre>
 */
public class FcmAppConstants {

    /**
     * Booleans are strings here, so compare them with equals.
     */
    public static final String BOOL_FALSE = "0";

    public static final String COMMA = ",";

    public static final String UNDERLINE = "_";

    public static final String PERIOD = ".";
    /**
     * 布尔常量： true
     */
    public static final String BOOL_TRUE = "1";
    /**
     * 动态对象的默认id属性标识 id
     */
    public static final String META_PROP_ID = "id";

    /**
     * 当前应用的所属云
     */
    public static final String CUR_CLOUD_ID = "fi";

    /**
     * 序列化类的全局唯一id
     */
    public static final String FIELD_NAME_SERIAL_VERSION_ID = "serialVersionUID";

    /**
     * 集团节点
     */
    public static final Long ROOT_ORG = 100000L;

    /**
     * <pre>
     * 上游应用 常量
     * </pre>
     */
    public static class Apps {
        /**
         * 总账
         */
        public static final String GL = "gl";
        /**
         * 资产
         */
        public static final String FA = "fa";
    }

    /**
     * Private so the holder is not instantiated; the nested Apps class still has a default public
     * constructor.
     */
    private FcmAppConstants() {
    }

}
