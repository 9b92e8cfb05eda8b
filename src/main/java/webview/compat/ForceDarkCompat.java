package webview.compat;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

/**
 * Compatibility shim for force dark configuration.
 */
public final class ForceDarkCompat {
    /**
     * Turns force dark on, through the framework when it supports it and through the WebView
     * support library otherwise.
     *
     * @param settings The settings object to configure.
     */
    @SuppressLint("NewApi")
    public static void applyForceDarkSetting(WebSettings settings) {
        // The feature check picks the path; the framework is preferred over the WebView support
        // library when both report support.
        WebViewFeatureInternal feature = WebViewFeatureInternal.FORCE_DARK;
        if (feature.isSupportedByFramework()) {
            CompatHelper.applyForceDark(settings);
        } else if (feature.isSupportedByWebView()) {
            // Converts the framework settings into the support library's settings adapter so force
            // dark can be set through the WebView implementation.
            WebViewGlueCommunicator.getCompatConverter()
                            .convertSettings(settings)
                    .setForceDark(
                            WebSettings.FORCE_DARK_ON);
        } else {
            // Neither path can apply force dark, so callers must be ready for this exception.
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }
}
