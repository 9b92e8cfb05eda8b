/*
 * Static wrappers that call newer framework setters: one turns force dark on for WebView settings,
 * the other sets a notification action's contextual flag.
 */
package webview.compat;

import android.app.Notification;
import android.webkit.WebSettings;

/**
 * Static wrappers around newer platform APIs.
 */
public final class CompatHelper {
    public static void applyForceDark(WebSettings settings) {
        settings.setForceDark(WebSettings.FORCE_DARK_ON);
    }

    public static void applyContextual(Notification.Action.Builder actionBuilder, boolean contextual) {
        actionBuilder.setContextual(contextual);
    }
}
