/*
 * Function constants that map between Boolean and the app's BOOL_TRUE and BOOL_FALSE strings.
 */
package kd.fi.fcm.common.utils;

import java.util.Objects;
import java.util.function.Function;

import kd.fi.fcm.common.constants.FcmAppConstants;

public class CommonConverters {
    private CommonConverters() {
    }

    /**
     * A null Boolean maps to BOOL_FALSE.
     */
    public static final Function<Boolean, String> convertBoolToStr =
        x -> Objects.nonNull(x) && x ? FcmAppConstants.BOOL_TRUE : FcmAppConstants.BOOL_FALSE;

    /**
     * Any string other than BOOL_FALSE, null included, maps to true.
     */
    public static final Function<String, Boolean> convertStrToBool = x -> !FcmAppConstants.BOOL_FALSE.equals(x);
}
