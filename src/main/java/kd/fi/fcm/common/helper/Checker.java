/*
 * Throws when a precondition or state expression is false. Most overloads throw KDBizException,
 * and the two-argument checkArgument throws IllegalArgumentException. The message is either
 * localized through ResManager with a resource id and module name, or used as given. In both cases
 * String.format fills it only when placeholder arguments are supplied.
 */
package kd.fi.fcm.common.helper;

import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.ArrayUtils;
import kd.bos.exception.KDBizException;
import kd.fi.fcm.common.enums.FcmSystemType;

public class Checker {

    public static void checkArgument(boolean expression, String chineseMsg, FcmSystemType systemType, String resourceID, Object... msgPlaceHolder) {
        if(!expression) {
            throw new KDBizException(buildMessage(chineseMsg, systemType, resourceID, msgPlaceHolder));
        }
    }

    /**
     * Throws the JDK exception with the message unchanged, with no localization and no formatting.
     */
    public static void checkArgument(boolean expression, String message) {
        if(!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(boolean expression, String chineseMsg, Object... msgPlaceHolder) {
        if(!expression) {
            throw new KDBizException(buildMessage(chineseMsg, msgPlaceHolder));
        }
    }

    public static void checkState(boolean expression, String chineseMsg, FcmSystemType systemType, String resourceID, Object... msgPlaceHolder) {
        if(!expression) {
            throw new KDBizException(buildMessage(chineseMsg, systemType, resourceID, msgPlaceHolder));
        }
    }

    public static void checkState(boolean expression, String chineseMsg, Object... msgPlaceHolder) {
        if(!expression) {
            throw new KDBizException(buildMessage(chineseMsg, msgPlaceHolder));
        }
    }

    public static String buildMessage(String chineseMsg, FcmSystemType systemType, String resourceID, Object... msgPlaceHolder) {
        // A null system type passes a null module name to ResManager.
        String internationalMsg = ResManager.loadKDString(chineseMsg, resourceID, Objects.isNull(systemType) ? null : systemType.getName());
        // With no placeholders the text is returned unformatted, so a literal % in it cannot break
        // formatting; "%s missing" with the argument "org" becomes "org missing".
        return !ArrayUtils.isEmpty(msgPlaceHolder) ? String.format(internationalMsg, msgPlaceHolder) : internationalMsg;
    }

    /**
     * Skips localization and formats the given text directly.
     */
    private static String buildMessage(String chineseMsg, Object... msgPlaceHolder) {
        return !ArrayUtils.isEmpty(msgPlaceHolder) ? String.format(chineseMsg, msgPlaceHolder) : chineseMsg;
    }

    /**
     * Builds the same KDBizException as the checks but returns it, leaving the throw to the
     * caller.
     */
    public static KDBizException toException(String chineseMsg, FcmSystemType systemType, String resourceID, Object... msgPlaceHolder) {
        return new KDBizException(buildMessage(chineseMsg, systemType, resourceID, msgPlaceHolder));
    }
}
