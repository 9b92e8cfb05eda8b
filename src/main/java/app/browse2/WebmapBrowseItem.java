/*
 * Specialises BrowseItem for a portal webmap, deriving its thumbnail icon and subtitle from the
 * item's offlineState flow. isOffline is that flow as LiveData; a mapped copy of it gives the icon
 * through ThumbnailIconMapper. Two coroutine observers, one on isOffline and one on offlineFlag,
 * both call updateSubtitle, which reads both values again instead of using the emitted one.
 * offlineFlag starts true, so an item that is offline or has offline children shows the offline
 * areas subtitle until the flag is set false.
 */
package app.browse2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.offline.OfflineDataManager;
import app.offline2.PortalItemOfflineItem;
import app.util.LifecycleWaiter;

import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Webmap BrowseItem.
 */
public final class WebmapBrowseItem extends BrowseItem<PortalItemOfflineItem> {
    /**
     * Offline state of the portal item.
     */
    public final androidx.lifecycle.LiveData isOffline;

    /**
     * When true, an offline item shows the offline areas subtitle.
     */
    public final MutableLiveData<Boolean> offlineFlag;

    /**
     * Icon derived from the offline state.
     */
    public final androidx.lifecycle.LiveData thumbnailDrawable;

    /**
     * Must run with a signed-in user, as the BrowseItem constructor requires.
     */
    public WebmapBrowseItem(CoroutineScope coroutineScope, Context context, PortalItemOfflineItem portalItemOfflineItem) {
        super(context, portalItemOfflineItem, coroutineScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portalItemOfflineItem, "dataItem");

        // Converted once here; the icon mapping and the subtitle observer both read this same
        // LiveData.
        this.isOffline = androidx.lifecycle.FlowLiveDataConversions.asLiveData(portalItemOfflineItem.offlineState);
        this.offlineFlag = new MutableLiveData<>(true);
        // Transformations.map runs the mapper only while thumbnailDrawable has an active observer,
        // so the icon is recomputed on each change of isOffline while the row is observed.
        this.thumbnailDrawable = androidx.lifecycle.Transformations.map(this.isOffline, new ThumbnailIconMapper(this, portalItemOfflineItem, context)::apply);
        // Suspend block run for each value isOffline emits; the value is ignored and the subtitle
        // is recomputed from current state.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.items.WebmapBrowseItem$1", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class IncludeInOfflineStates$2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public IncludeInOfflineStates$2(kotlin.coroutines.Continuation<? super IncludeInOfflineStates$2> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                boolean offline = (Boolean) value;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                // Each call builds a fresh instance through create and runs it straight to
                // completion, since the body never suspends.
                return ((IncludeInOfflineStates$2) (Object) create(offline, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new IncludeInOfflineStates$2((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // WebmapBrowseItem.this is the enclosing item, reachable because the class is
                // declared inside its constructor.
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return kotlin.Unit.INSTANCE;
            }
        }
        LifecycleWaiter.observeInScope(this.isOffline, coroutineScope, new IncludeInOfflineStates$2(null));
        // Same body as the isOffline block, registered on offlineFlag so that changing the flag
        // also refreshes the subtitle.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.items.WebmapBrowseItem$2", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class IncludeInOfflineStates$3 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public IncludeInOfflineStates$3(kotlin.coroutines.Continuation<? super IncludeInOfflineStates$3> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((IncludeInOfflineStates$3) (Object) create((Boolean) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new IncludeInOfflineStates$3((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return kotlin.Unit.INSTANCE;
            }
        }
        LifecycleWaiter.observeInScope(this.offlineFlag, coroutineScope, new IncludeInOfflineStates$3(null));
    }

    /**
     * Sets the subtitle to the offline areas string only when offlineFlag is TRUE and the item is
     * offline or has offline children; every other case clears it to null. Example: isOffline
     * FALSE with offline children and the flag TRUE shows the string, while the same state with
     * the flag FALSE clears it.
     */
    public static final void updateSubtitle(WebmapBrowseItem webmapBrowseItem) {

        // A null isOffline value, before the flow first emits, counts as not offline, leaving
        // hasOfflineChildren to decide.
        if (kotlin.jvm.internal.Intrinsics.areEqual(webmapBrowseItem.isOffline.getValue(), Boolean.TRUE)
                || OfflineDataManager.hasOfflineChildren((PortalItemOfflineItem) webmapBrowseItem.dataItem)) {

            if (kotlin.jvm.internal.Intrinsics.areEqual(webmapBrowseItem.offlineFlag.getValue(), Boolean.TRUE)) {
                webmapBrowseItem.subtitleSource.setValue(webmapBrowseItem.context.getResources().getString(R.string.offline_areas));
                return;
            }
            webmapBrowseItem.subtitleSource.setValue(null);
            return;
        }
        webmapBrowseItem.subtitleSource.setValue(null);
    }

    /**
     * Replaces the base icon with the icon mapped from the offline state.
     */
    @Override
    public final LiveData<Drawable> getThumbnail() {
        return this.thumbnailDrawable;
    }
}
