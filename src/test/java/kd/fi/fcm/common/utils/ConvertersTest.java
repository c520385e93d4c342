/*
 * Checks the boolean-text converters and safetyToLong.
 */
package kd.fi.fcm.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConvertersTest {

    @Test
    void convertsBooleansAndTextBothWays() {
        assertEquals("1", CommonConverters.convertBoolToStr.apply(true));
        assertEquals("0", CommonConverters.convertBoolToStr.apply(false));
        // A null boolean converts as false.
        assertEquals("0", CommonConverters.convertBoolToStr.apply(null));
        assertFalse(CommonConverters.convertStrToBool.apply("0"));
        assertTrue(CommonConverters.convertStrToBool.apply("1"));
        // A null text converts to true, not false.
        assertTrue(CommonConverters.convertStrToBool.apply(null));
    }

    @Test
    void convertsToLongWhereItCan() {
        // Null gives 0.
        assertEquals(0L, DataTypeConverter.safetyToLong(null));
        assertEquals(42L, DataTypeConverter.safetyToLong("42"));
        // Text that is not a whole number comes back unchanged as the string.
        assertEquals("12.5", DataTypeConverter.safetyToLong("12.5"));
    }
}
