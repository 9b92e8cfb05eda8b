/*
 * Empty holder exposing one shared companion instance that carries no behavior.
 */
package app.browse3;

public final class DownloadUtils {
    public static final DownloadUtilsCompanion Companion = new DownloadUtilsCompanion();

    public static final class DownloadUtilsCompanion {
    }
}
