/*
 * Single-method callback given a WebView and a URL string.
 */
package app.ui;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageLoaded(final WebView webView, final String url);
}
