/*
 * Converts an object to a long when its text parses as one.
 */
package kd.fi.fcm.common.utils;

import java.util.Objects;

public class DataTypeConverter {

    private DataTypeConverter() {
    }

    /**
     * null gives 0L, "42" gives 42L, and text that does not parse, such as "abc", is returned
     * unchanged.
     */
    public static Object safetyToLong(Object targetObj) {
        if (Objects.isNull(targetObj)) {
            return 0L;
        }
        try {
            return Long.parseLong(targetObj.toString());
        } catch (NumberFormatException e) {
            return targetObj;
        }


    }

}
