/*
 * WebView client for the description page: once a page finishes it asks the view's parent to lay
 * out again, and it hands each link navigation to an outside app instead of loading it in the
 * view.
 */
package app.browse;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MapWebViewClient extends WebViewClient {
    public final WebView view;

    public final MapItem item;

    @Override
    public final void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);
        // Uses the stored view, not the callback argument; the re-layout lets the parent resize
        // around the rendered content, and a view with no parent is skipped.
        final android.view.ViewParent parent = this.view.getParent();
        if (parent != null) {
            parent.requestLayout();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest webResourceRequest) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResourceRequest, "webResourceRequest");
        final Uri url = webResourceRequest.getUrl();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "webResourceRequest.url");
        // ACTION_VIEW on the link's URI lets the system choose an app to open it; the intent is
        // started from the application context.
        final Intent intent = new Intent(Intent.ACTION_VIEW, url);
        final Application application = this.item.getApplication();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
        app.extensions.ContextUtilsKt.startActivitySafely(application, intent);
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }

    public MapWebViewClient(final WebView view,
            final MapItem item) {
        super();
        this.view = view;
        this.item = item;
    }
}
