/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.util;

/**
 * The platform's string helpers, handed on to commons-lang3.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
