/*
 * Drives the popup's HTML description row. loadingLive combines two flags into one loading state:
 * evaluating, supplied by the caller, and pageLoading, set here. When onPageLoaded gets a web view
 * and HTML, it applies force dark on a dark theme and marks the page as loading. It then installs
 * a client that clears the flag, re-lays out the parent and calls onPageShown when the page
 * finishes. Finally it loads the HTML inside a styled page, and taps on links go to other apps
 * instead of the web view.
 */
package popup.details;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;
import app.ui.PageFinishedListener;
import app.util.MapUtils;
import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webview.compat.ForceDarkCompat;

/**
 * The popup's custom HTML description in the details list: the html shown in a web view, and a
 * loading state that holds while the description is evaluated or the page is still loading.
 */
public final class WebPageViewModel implements PageFinishedListener, PopupSectionItem {
    public final Application application;
    public final LiveData<String> htmlLive;
    public final MutableLiveData<Boolean> evaluating;
    /**
     * Starts false, so until a page begins loading, the loading state follows evaluating alone.
     */
    public final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MediatorLiveData<Boolean> loadingLive = new MediatorLiveData<>();
    public final Function0<Unit> onPageShown;

    public WebPageViewModel(Application application, MutableLiveData<String> html, MutableLiveData<Boolean> isLoading, Function0<Unit> onPageShown) {
        this.application = application;
        this.htmlLive = html;
        this.evaluating = isLoading;
        this.onPageShown = onPageShown;
        // Both sources recompute the same OR from the current values, so a change to either flag
        // updates the state; for example, evaluating false and pageLoading true give true.
        loadingLive.addSource(isLoading, value -> loadingLive.setValue(getContent(this)));
        loadingLive.addSource(pageLoading, value -> loadingLive.setValue(buildContent(this)));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.popup_details_description_item;
    }

    /** True while the description is evaluated or its page is loading. */
    public static Boolean getContent(WebPageViewModel viewModel) {
        // Boolean.TRUE.equals counts a null value as false.
        return Boolean.TRUE.equals(viewModel.evaluating.getValue()) || Boolean.TRUE.equals(viewModel.pageLoading.getValue());
    }

    public static Boolean buildContent(WebPageViewModel viewModel) {
        return getContent(viewModel);
    }

    @Override
    public final void onPageLoaded(WebView webView, String html) {
        if (CoroutineLauncher.isDarkTheme(webView.getContext().getResources()) && FeatureUtils.isForceDarkSupported()) {
            ForceDarkCompat.applyForceDarkSetting(webView.getSettings());
        }
        // With no HTML, pageLoading stays as it was and the web view keeps its current client, but
        // the force dark setting has already been applied.
        if (html == null) {
            return;
        }
        // Set before the load starts, so the row reads as loading until onPageFinished clears the
        // flag.
        pageLoading.setValue(Boolean.TRUE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoading.setValue(Boolean.FALSE);
                // The page's rendered height is only known at this point, so the parent is asked
                // to lay out again.
                if (webView.getParent() != null) webView.getParent().requestLayout();
                onPageShown.invoke();
            }

            // Links open outside the web view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    webView.getContext().getApplicationContext().startActivity(MapUtils.createViewIntent(Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app takes the link; it stays out of the web view all the same.
                }
                // Returning true keeps the web view from loading the link, whether or not an app
                // opened it.
                return true;
            }
        });
        // With a null base URL, relative links have nothing to resolve against. The viewport meta
        // fits the page to the device width, max-width keeps images within it, and word-wrap
        // breaks long words.
        webView.loadDataWithBaseURL(null, "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'><style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }</style></head><body>" + html + "</body></html>", "text/html; charset=utf-8", "UTF-8", null);
    }
}
