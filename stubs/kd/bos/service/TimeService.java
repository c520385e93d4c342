/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.service;

/**
 * The platform's time service; nothing here calls into it.
 */
public class TimeService {
}
