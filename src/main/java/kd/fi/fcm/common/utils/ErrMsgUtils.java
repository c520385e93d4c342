/*
 * Builds localized error texts and ErrorCodes for the common module, each from a resource key with
 * its arguments filled into %s.
 */
package kd.fi.fcm.common.utils;

import java.util.Arrays;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.exception.ErrorCode;
import kd.bos.trace.util.TraceIdUtil;
import kd.fi.fcm.common.enums.FcmSystemType;

public class ErrMsgUtils {
    private ErrMsgUtils() {
    }

    public static ErrorCode unknownError() {
        // The current trace id is put into the message so the failure can be matched to trace
        // logs.
        String curTraceId = TraceIdUtil.getCurrentTraceIdString();
        return new ErrorCode("ErrMsgUtils_0", ResManager.loadKDString("系统出现未知异常，请联系开发人员处理[%s]。", "ErrMsgUtils_0", FcmSystemType.COMMON.getName(), curTraceId));
    }

    public static String requiredParams(String... paramNames) {
        // Names are joined with a full-width comma, so a and b give a，b.
        return ResManager.loadKDString("参数%s不能为空。", "ErrMsgUtils_1", FcmSystemType.COMMON.getName(), StringUtils.join(paramNames, "，"));
    }

    public static String requiredSelect(String... paramNames) {
        // Each name is wrapped in double quotes before joining, so a and b give "a"，"b".
        return ResManager.loadKDString("请选择%s。", "ErrMsgUtils_2", FcmSystemType.COMMON.getName(), StringUtils.join(Arrays.stream(paramNames).map(x -> "\"" + x + "\"").toArray(String[]::new), "，"));
    }

    public static String periodFailed() {
        return ResManager.loadKDString("由于无法获取当前期间，执行检查项失败， 请联系开发人员处理。", "ErrMsgUtils_3", FcmSystemType.COMMON.getName());
    }

    public static ErrorCode requiredCheckCallBackMService(String appName) {
        return new ErrorCode("ErrMsgUtils_4", ResManager.loadKDString("可能检查项应用方-\"%s\"的微服务未实现，请联系开发人员处理或者直接从业务应用中执行结账检查。", "ErrMsgUtils_4", FcmSystemType.COMMON.getName(), appName));
    }
    
}
