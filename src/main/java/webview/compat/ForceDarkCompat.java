package webview.compat;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import boundary.BoundaryReflection;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import webkit.GlueCommunicator;
import webkit.WebFeature;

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
        WebFeature feature = WebFeature.getFeature("FORCE_DARK");
        if (feature.isSupportedByFramework()) {
            CompatHelper.applyForceDark(settings);
        } else if (feature.isSupportedByWebView()) {
            // Converts the framework settings into the support library's boundary interface so
            // force dark can be set through the WebView implementation.
            BoundaryReflection.castTo(WebSettingsBoundaryInterface.class,
                            ((WebkitToCompatConverterBoundaryInterface) GlueCommunicator.ConverterHolder.converter.impl)
                                    .convertSettings(settings))
                    .setForceDark(
                            WebSettings.FORCE_DARK_ON);
        } else {
            // Neither path can apply force dark, so callers must be ready for this exception.
            throw WebFeature.getUnsupportedOperationException();
        }
    }
}
