package app.ui;

import android.webkit.WebView;

/**
 * Fills a WebView with a value (a bound view model's HTML text).
 */
public interface WebViewBinder {
    void bindWebView(WebView webView, String value);
}
