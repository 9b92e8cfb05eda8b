/*
 * Popup item that shows a text element's HTML in a WebView. load marks the item loaded and
 * expanded straight away, while htmlLoading tracks the WebView separately. onPageLoaded sets
 * htmlLoading true, builds a page with a viewport header and styles, and installs a WebViewClient
 * that sets it false when rendering finishes. Link taps are sent to an external activity rather
 * than loaded in the WebView.
 */
package popup.elements;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;

import app.popup.expression.PopupExpressionManager;
import kotlin.text.StringsKt;
import app.ui.PageFinishedListener;
import app.util.MapUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import popup.details.PopupDetailsViewModel;
import webview.compat.ForceDarkCompat;

public final class TextPopupItem extends PopupElementItem<TextPopupElement> implements PageFinishedListener {
    public final MutableLiveData<Boolean> htmlLoading;
    public Function0<Unit> onLinkClick;
    public Function1<? super PopupDetailsViewModel.CopyData, Unit> onCopyData;
    public final String text;

    @Override
    public final int getLayoutResId() {
        return R.layout.text_popup_element_item;
    }

    @Override
    public final Object load(Continuation<? super Unit> continuation) {
        // There is nothing to fetch, so the inherited loading flag is cleared and the item opens
        // expanded.
        this.loading.setValue(Boolean.FALSE);
        this.expanded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public TextPopupItem(TextPopupElement textPopupElement, PopupExpressionManager popupExpressionManager, CoroutineScope coroutineScope) {
        super(textPopupElement, popupExpressionManager, coroutineScope);
        this.text = textPopupElement.getText();
        // Stays true until the first onPageFinished, so a view can show progress before the HTML
        // renders.
        this.htmlLoading = new MutableLiveData<>(Boolean.TRUE);
    }

    @Override
    public final void onPageLoaded(WebView webView, String html) {
        String content;
        Intrinsics.checkNotNullParameter(webView, "webView");
        Resources resources = webView.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "webView.context.resources");
        // Force dark is applied only when the app uses a dark theme and the WebView supports it;
        // otherwise the content keeps its own colors.
        if (CoroutineLauncher.isDarkTheme(resources) && FeatureUtils.isForceDarkSupported()) {
            ForceDarkCompat.applyForceDarkSetting(webView.getSettings());
        }
        // Layout direction 1 is right-to-left, which adds a rule right-aligning paragraphs. The
        // viewport meta fixes the scale at 1 and disables zoom.
        String head = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><head>" + (webView.getContext().getResources().getConfiguration().getLayoutDirection() == 1 ? "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }p { text-align:right; } " : "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }").concat("</style>") + "</head><html>";
        // Reset before each load, so a reused WebView shows loading again until its new page
        // finishes.
        this.htmlLoading.setValue(Boolean.TRUE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                TextPopupItem.this.htmlLoading.setValue(Boolean.FALSE);
                // Asks the parent to lay out again, because the WebView's content height is known
                // only after rendering.
                if (webView.getParent() != null) webView.getParent().requestLayout();
            }

            // Links are opened outside the web view; the callback is notified when no app can handle them.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(uri)");
                Intent intent = MapUtils.createViewIntent(uri);
                try {
                    webView.getContext().getApplicationContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Function0<Unit> callback = TextPopupItem.this.onLinkClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                // Returning true stops the WebView from navigating itself, whether or not an
                // activity was found.
                return true;
            }
        });
        // A null html becomes empty, which the next step wraps as <p></p>.
        String source = html == null ? "" : html;
        String trimmed = StringsKt.trim(source).toString();
        boolean startsWithTag = StringsKt.startsWith(trimmed, "<", false);
        // Plain text is wrapped in a paragraph so the styles apply. "Hello" becomes
        // "<p>Hello</p>", while "<b>Hi</b>" and "Hi</b>" pass through unchanged, because they
        // start or end with a tag bracket.
        if (!startsWithTag && !trimmed.endsWith(">")) {
            content = "<p>" + trimmed + "</p>";
        } else {
            content = trimmed;
        }
        // The base URL is null and the encoding is given as UTF-8. The head, the content and the
        // closing tag form one document.
        webView.loadDataWithBaseURL(null, head + content + "</html>", "text/html; charset=utf-8", "UTF-8", null);
    }
}
