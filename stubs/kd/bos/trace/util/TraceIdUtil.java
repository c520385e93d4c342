/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.trace.util;

import java.util.UUID;

/**
 * Trace ids, one per thread.
 */
public class TraceIdUtil {

    private static final ThreadLocal<String> TRACE_ID =
        ThreadLocal.withInitial(() -> UUID.randomUUID().toString().replace("-", ""));

    private TraceIdUtil() {
    }

    /**
     * Returns the calling thread's trace id, made on its first call.
     */
    public static String getCurrentTraceIdString() {
        return TRACE_ID.get();
    }
}
