package kd.fi.fcm.common.utils;

import java.util.Objects;
import java.util.function.Function;

public class CommonConverters {
    private CommonConverters() {
    }

    /**
     * Both null and false give "0".
     */
    public static final Function<Boolean, String> convertBoolToStr = x -> Objects.nonNull(x) && x ? "1" : "0";

    /**
     * Only "0" gives false; null, "" and any other text give true.
     */
    public static final Function<String, Boolean> convertStrToBool = x -> !"0".equals(x);
}
