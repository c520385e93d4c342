/*
 * String constants naming the application id and a period-count parameter key.
 */
package kd.fi.fcm.common.constants;

public class BillParamConstant {
    public static final String FCM_APP_ID = "104BM8137+43";

    // 期间最大可选个数
    public static final String CLOSE_PERIOD_MAX_SIZE = "fi.fcm.financialprogress.maxnum";

}
