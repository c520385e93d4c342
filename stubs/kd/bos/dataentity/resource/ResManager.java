/*
 * Stand-in for the kd.bos host platform, which no registry serves: a plain in-memory replacement
 * written from what this library calls.
 */
package kd.bos.dataentity.resource;

/**
 * Localized texts. No resource files are held here, so each text is itself.
 */
public class ResManager {

    private ResManager() {
    }

    /**
     * Returns the text, formatted with the arguments when any are given.
     */
    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return args == null || args.length == 0 ? text : String.format(text, args);
    }
}
