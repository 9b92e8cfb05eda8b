package app.velmeza;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sends every link to an external app and resizes the parent once the page finishes loading.
 */
public final class LinkWebViewClient extends WebViewClient {
  public final WebView webView;

  public LinkWebViewClient(WebView webView2) {
    this.webView = webView2;
  }

  @Override
  public final void onPageFinished(WebView webView2, String str) {
    super.onPageFinished(webView2, str);
    // Relayout lets the parent fit the WebView's measured height after the content loads. Skipped
    // if the view is detached.
    if (this.webView.getParent() != null) this.webView.getParent().requestLayout();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView2, String str) {
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
    // application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // When no app handles the link, nothing happens. Returning true keeps navigation inside the
    // WebView blocked.
    try {
      this.webView.getContext().getApplicationContext().startActivity(intent);
    } catch (ActivityNotFoundException unused) {
    }
    return true;
  }
}
