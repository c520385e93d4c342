/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.orm.util;

/**
 * The platform's reflection helpers, handed on to spring-core.
 */
public abstract class ReflectionUtils extends org.springframework.util.ReflectionUtils {
}
