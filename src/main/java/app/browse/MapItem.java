/*
 * Prepares a browse item's details for display: title, snippet, description, owner, modified date
 * and capability names are read once at construction, and the thumbnail is kept in LiveData. The
 * constructor collects the item's thumbnail LiveData as a flow in the view-model scope; each
 * emitted drawable is redrawn into a bitmap and posted to drawableLiveData. bindWebView wraps the
 * description in a small HTML page and gives the view a MapWebViewClient, which sends link taps to
 * other apps.
 */
package app.browse;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import java.text.DateFormat;

public final class MapItem extends AndroidViewModel implements app.ui.WebViewBinder {
    /**
     * Names the same LiveData instance as drawableLiveData, only without its type parameter.
     */
    public final MutableLiveData drawable;

    public final MutableLiveData<Drawable> drawableLiveData;

    public final String name;

    public final String subtitle;

    public final String categories;

    public final String description;

    public final String author;

    public final boolean hasDescription;

    public final String dateText;

    @Override
    public final void bindWebView(final WebView webView, final String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        webView.setWebViewClient(new MapWebViewClient(webView, this));
        final String description = this.description;
        // The page fixes the width to the device, disables zoom, wraps long words and shrinks
        // images to the view width; the trimmed description is inserted as raw HTML inside the
        // html element.
        final String html = new StringBuilder().append("<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header><head><style>html{word-wrap:break-word; font-family:sans-serif;} img{max-width: 100%;}</style></head><html>").append((description != null)
                ? kotlin.text.StringsKt.trim(description).toString()
                : null).append("</html>").toString();
        // Both the base URL and the history URL are null; the charset in the MIME type and the
        // explicit UTF-8 encoding keep non-ASCII text from being misread.
        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8",
            null);
    }

    public MapItem(final Application application, final app.browse2.BrowseItem<?> browseItem) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        final MutableLiveData<Drawable> drawableLiveData = new MutableLiveData<Drawable>();
        this.drawableLiveData = drawableLiveData;
        this.drawable = drawableLiveData;
        // Takes the title flow's current value once, so later title changes do not reach name.
        this.name = (String) browseItem.dataItem.getTitleFlow().getValue();
        this.subtitle = browseItem.dataItem.getSnippet();
        this.description = browseItem.dataItem.getDescription();
        // A null or empty description gives false.
        this.hasDescription = (this.description != null && this.description.length() > 0);
        // Formats the modified time with the default locale's medium date style, giving a date
        // with no time of day.
        this.dateText = DateFormat.getDateInstance().format(browseItem.dataItem.getModified().getTime());
        // The owner comes only from a portal item; any other kind of item leaves author null.
        this.author = browseItem.dataItem.getItem() instanceof com.esri.arcgisruntime.portal.PortalItem ? ((com.esri.arcgisruntime.portal.PortalItem) browseItem.dataItem.getItem()).getOwner() : null;
        // Joins capability display names with commas and no prefix or postfix; a limit of -1 means
        // no truncation, so the ellipsis text is not used, and two capabilities give a string like
        // "A,B".
        this.categories = kotlin.collections.CollectionsKt.joinToString(browseItem.dataItem.getCapabilities(), ",", "", "", -1, "...",
                new DisplayNameMapper(application));
        final kotlinx.coroutines.CoroutineScope absScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // Each thumbnail emission runs MapThumbnailLoader in the view-model scope, and the
        // collection stops when that scope is cancelled as the view model is cleared.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(browseItem.thumbnail), new MapThumbnailLoader(null)), absScope);
        // A value is present here only if the loader has already set one, in which case onAttach
        // is not called on the browse item.
        if (this.drawable.getValue() == null) {
            browseItem.onAttach();
        }
    }

    /**
     * Coroutine body run for each thumbnail: create() stores the emitted drawable, and
     * invokeSuspend() copies it into a bitmap and posts a new BitmapDrawable to drawableLiveData.
     */
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.MapDetailsViewModel$2", f = "MapDetailsViewModel.kt", l = {}, m = "invokeSuspend")
    final class MapThumbnailLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        public Object value;

        @Override
        public final Object invokeSuspend(final Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            final Drawable thumbnail = (Drawable) this.value;
            final MapItem outer = MapItem.this;
            final MutableLiveData<Drawable> drawableLiveData = outer.drawableLiveData;
            // Draws at the drawable's intrinsic size, so the bitmap keeps the thumbnail's own
            // pixel dimensions.
            final Bitmap bitmap = androidx.core.graphics.drawable.DrawableKt.toBitmap(thumbnail, thumbnail.getIntrinsicWidth(), thumbnail.getIntrinsicHeight(), null);
            // The view-model scope dispatches on the main thread, which setValue requires.
            drawableLiveData.setValue(new BitmapDrawable(outer.getApplication().getResources(), bitmap));
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invoke(final Object value, final Object completion) {
            // Each call builds a fresh loader through create() and runs it at once, so one
            // emission never sees another's drawable.
            return ((MapThumbnailLoader) (Object) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, final kotlin.coroutines.Continuation<?> completion) {
            final MapThumbnailLoader mapThumbnailLoader = new MapThumbnailLoader((kotlin.coroutines.Continuation) completion);
            // Carries the emitted Drawable into invokeSuspend().
            mapThumbnailLoader.value = value;
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) mapThumbnailLoader;
        }

        MapThumbnailLoader(final kotlin.coroutines.Continuation<? super MapThumbnailLoader> completion) {
            super(2, (kotlin.coroutines.Continuation) completion);
        }
    }
}
