/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.service;

/**
 * The platform's user service; nothing here calls into it.
 */
public interface IUserService {

    /**
     * Returns the default user service.
     */
    static IUserService getDefInstance() {
        return new IUserService() {
        };
    }
}
