/*
 * Checks Checker's argument and state checks. True expressions pass. The two-argument
 * checkArgument throws IllegalArgumentException with the template untouched. Every other form
 * tested throws KDBizException whose message is formatted only when arguments are given. It also
 * checks the text of ErrMsgUtils messages.
 */
package kd.fi.fcm.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.trace.util.TraceIdUtil;
import kd.fi.fcm.common.enums.FcmSystemType;
import kd.fi.fcm.common.utils.ErrMsgUtils;

import org.junit.jupiter.api.Test;

class CheckerTest {

    @Test
    void passesWhenTheExpressionHolds() {
        Checker.checkArgument(true, "never");
        Checker.checkArgument(true, "never %s", 1);
        Checker.checkState(true, "never %s", FcmSystemType.COMMON, "res_0", 1);
    }

    @Test
    void twoArgumentCheckArgumentThrowsIllegalArgumentException() {
        IllegalArgumentException refused =
            assertThrows(IllegalArgumentException.class, () -> Checker.checkArgument(false, "bad %s"));

        // The %s is left in, so this form does not format.
        assertEquals("bad %s", refused.getMessage());
    }

    @Test
    void otherChecksThrowKDBizExceptionFormattedOnlyWithPlaceholders() {
        assertEquals("row 7 of 9", assertThrows(KDBizException.class,
            () -> Checker.checkArgument(false, "row %s of %s", 7, 9)).getMessage());
        // With no arguments the template is returned as is, so a lone % needs no escaping.
        assertEquals("100% %s", assertThrows(KDBizException.class,
            () -> Checker.checkState(false, "100% %s", new Object[0])).getMessage());
        assertEquals("org 3 is closed", assertThrows(KDBizException.class,
            () -> Checker.checkArgument(false, "org %s is closed", FcmSystemType.BUSINESS, "res_1", 3)).getMessage());
        assertEquals("50% done", assertThrows(KDBizException.class,
            () -> Checker.checkState(false, "50% done", FcmSystemType.COMMON, "res_2")).getMessage());
        // toException builds the same formatted exception without throwing it.
        assertEquals("period 4 missing",
            Checker.toException("period %s missing", FcmSystemType.COMMON, "res_3", 4).getMessage());
    }

    @Test
    void errorMessagesCarryTheirArguments() {
        ErrorCode unknown = ErrMsgUtils.unknownError();

        // Both names are joined into one message.
        assertEquals("参数org，period不能为空。", ErrMsgUtils.requiredParams("org", "period"));
        assertEquals("请选择\"org\"，\"period\"。", ErrMsgUtils.requiredSelect("org", "period"));
        assertEquals("ErrMsgUtils_0", unknown.getCode());
        // The unknown-error message carries the current trace id in brackets.
        assertTrue(unknown.getMessage().contains("[" + TraceIdUtil.getCurrentTraceIdString() + "]"));
        assertTrue(ErrMsgUtils.requiredCheckCallBackMService("gl").getMessage().contains("\"gl\""));
    }
}
