/*
 * Backs a rich-text form element: it keeps the element's HTML and visibility in live data. The
 * constructor seeds visibility from the manager's rule and launches an initialization coroutine on
 * the given scope. onPageLoaded renders the HTML into a WebView with a viewport and style header
 * and routes link clicks out of the view. syncFieldState forwards form events to the title
 * resolver and publishes the resolver's title as the new HTML when it changes.
 */
package app.velmeza;

import android.app.Application;
import android.content.res.Resources;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.featureutils.FeatureUtils;
import app.ui.PageFinishedListener;
import app.ui.ScopedListItem;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaText;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import androidx.webkit.WebSettingsCompat;

public final class VelmeZaTextViewModel extends ScopedListItem implements VisibilityController, PageFinishedListener {
  /**
   * Stays null until it is assigned outside this class, and syncFieldState does nothing while it
   * is null.
   */
  public FormTitleResolver currentState;
  public kotlinx.coroutines.Job coroutineJob;
  public final VelmeZaText formText;
  public final VelmeZaManager manager;
  /**
   * Starts as an empty string, and htmlLiveData exposes this same object.
   */
  public final MutableLiveData<String> htmlData = new MutableLiveData<>("");
  public final MutableLiveData htmlLiveData;
  public final MutableLiveData<Boolean> visibilityData;
  public final MutableLiveData visible;

  public VelmeZaTextViewModel(VelmeZaText velmeZaText, VelmeZaManager velmeZaManager, kotlinx.coroutines.CoroutineScope coroutineScope, Application application) {
    super(application, coroutineScope);
    Intrinsics.checkNotNullParameter(velmeZaText, "velmeZaText");
    Intrinsics.checkNotNullParameter(velmeZaManager, "velmeZaManager");
    this.formText = velmeZaText;
    this.manager = velmeZaManager;
    // Visibility is computed once here and changes later only through setVisible.
    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(Boolean.valueOf(velmeZaManager.isElementVisible(velmeZaText)));
    this.visibilityData = mutableLiveData;
    this.visible = mutableLiveData;
    this.htmlLiveData = htmlData;
    // Launched last, after every field is set, because the init task receives this instance.
    CoroutineLauncher.launch(coroutineScope, null, null, new VelmeZaTextListItemInit(this), 3);
  }

  @Override
  public final Object setVisible(boolean z, Continuation<? super Boolean> continuation) {
    boolean t = this.manager.isElementVisible(this.formText);
    if (Intrinsics.areEqual(Boolean.valueOf(t), this.visible.getValue())) {
      return Boolean.FALSE;
    }
    this.visibilityData.setValue(Boolean.valueOf(t));
    return Boolean.TRUE;
  }

  @Override
  public final LiveData<Boolean> isVisible() {
    return this.visible;
  }

  @Override
  public final void onPageLoaded(WebView webView, String str) {
    String str2;
    Intrinsics.checkNotNullParameter(webView, "webView");
    Resources resources = webView.getContext().getResources();
    Intrinsics.checkNotNullExpressionValue(resources, "webView.context.resources");
    // Forces dark rendering only when the app theme is dark and the WebView supports it.
    if (CoroutineLauncher.isDarkTheme(resources) && FeatureUtils.isForceDarkSupported()) {
      WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
    }
    // Value 1 is the right-to-left layout direction, which adds right-aligned paragraphs to the
    // stylesheet.
    if (webView.getContext().getResources().getConfiguration().getLayoutDirection() == 1) {
      str2 = "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }p { text-align:right; } ";
    } else {
      str2 = "<style>html { word-wrap:break-word; font-family:sans-serif; }img { max-width: 100%; }";
    }
    // The final page is this prefix, then the trimmed content, then "</html>".
    String d = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><head><body style='margin: 16'>" + str2.concat("</style>") + "</body></head><html>";
    webView.setWebViewClient(new LinkWebViewClient(webView));
    if (str == null) {
      str = "";
    }
    String obj = kotlin.text.StringsKt.trim(str).toString();
    // plain text without markup gets wrapped in a paragraph
    if (!kotlin.text.StringsKt.startsWith(obj, "<", false) && !obj.endsWith(">")) {
      obj = "<p>" + obj + "</p>";
    }
    // The base URL and history URL are null, and the charset is declared both in the MIME type and
    // as the encoding.
    webView.loadDataWithBaseURL((String) null, d + obj + "</html>", "text/html; charset=utf-8", "UTF-8", (String) null);
  }

  public final void syncFieldState(FormEvent titleEvent) {
    FormTitleResolver formTitleResolver = this.currentState;
    if (formTitleResolver != null) {
      formTitleResolver.onFormEvent(titleEvent);
    }
    FormTitleResolver formTitleResolver2 = this.currentState;
    if (formTitleResolver2 != null) {
      java.lang.String str = formTitleResolver2.currentTitle;
      // Publishes only a non-null title that differs from the current HTML, which avoids redundant
      // emissions.
      if (str != null && !Intrinsics.areEqual(str, this.htmlLiveData.getValue())) {
        this.htmlData.setValue(str);
      }
    }
  }
}
