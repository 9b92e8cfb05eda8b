package app.browse2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.offline.OfflineDataManager;
import app.offline2.PortalItemOfflineItem;
import app.util.LifecycleWaiter;

import com.esri.fieldmaps.R;

import kotlinx.coroutines.d0_2;

/**
 * Webmap BrowseItem.
 */
public final class WebmapBrowseItem extends BrowseItem<PortalItemOfflineItem> {
    /**
     * Offline state of the portal item.
     */
    public final androidx.lifecycle.i_2 isOffline;

    /**
     * When true, an offline item shows the offline areas subtitle.
     */
    public final h0_2<Boolean> offlineFlag;

    /**
     * Icon derived from the offline state.
     */
    public final f0_2 thumbnailDrawable;

    public WebmapBrowseItem(d0_2 coroutineScope, Context context, PortalItemOfflineItem portalItemOfflineItem) {
        super(context, portalItemOfflineItem, coroutineScope);
        ce.j_2.e(portalItemOfflineItem, "dataItem");

        this.isOffline = ab.e0_2.i(portalItemOfflineItem.offlineState, null, 3);
        // Starts true, so an offline item shows the offline areas subtitle until the flag changes.
        this.offlineFlag = new h0_2<>(true);
        // The icon tracks the offline state through ThumbnailIconMapper, which decides per
        // emission.
        this.thumbnailDrawable = wa.b_2.a0(this.isOffline, new ThumbnailIconMapper(this, portalItemOfflineItem, context));
        @vd.e_2(c = "com.esri.browse.items.WebmapBrowseItem$1", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class IncludeInOfflineStates$2 extends vd.i_2 implements be.p_2 {
            public IncludeInOfflineStates$2(td.d_2<? super IncludeInOfflineStates$2> continuation) {
                super(2, (td.d_2) continuation);
            }

            @Override
            public final Object q(Object value, Object continuation) {
                boolean offline = (Boolean) value;
                td.d_2 completion = (td.d_2) continuation;
                return ((IncludeInOfflineStates$2) (Object) v(offline, completion)).y(rd.o_2.a);
            }

            @Override
            public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
                return (td.d_2<rd.o_2>) (td.d_2) new IncludeInOfflineStates$2((td.d_2) continuation);
            }

            @Override
            public final Object y(Object result) {
                ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
                ad.e_2.i0(result);
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return rd.o_2.a;
            }
        }
        // Any change in offline state recomputes the subtitle; the emitted value is ignored and
        // the state is read again.
        LifecycleWaiter.collectIn(this.isOffline, coroutineScope, new IncludeInOfflineStates$2(null));
        @vd.e_2(c = "com.esri.browse.items.WebmapBrowseItem$2", f = "WebmapBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class IncludeInOfflineStates$3 extends vd.i_2 implements be.p_2 {
            public IncludeInOfflineStates$3(td.d_2<? super IncludeInOfflineStates$3> continuation) {
                super(2, (td.d_2) continuation);
            }

            @Override
            public final Object q(Object value, Object continuation) {
                return ((IncludeInOfflineStates$3) (Object) v((Boolean) value, (td.d_2) continuation)).y(rd.o_2.a);
            }

            @Override
            public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
                return (td.d_2<rd.o_2>) (td.d_2) new IncludeInOfflineStates$3((td.d_2) continuation);
            }

            @Override
            public final Object y(Object result) {
                ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
                ad.e_2.i0(result);
                WebmapBrowseItem.updateSubtitle(WebmapBrowseItem.this);
                return rd.o_2.a;
            }
        }
        // Flag changes also recompute the subtitle, so either source keeps it current.
        LifecycleWaiter.collectIn(this.offlineFlag, coroutineScope, new IncludeInOfflineStates$3(null));
    }

    public static final void updateSubtitle(WebmapBrowseItem webmapBrowseItem) {

        // An item counts as offline if it is offline itself or has offline children.
        if (ce.j_2.a(webmapBrowseItem.isOffline.d(), Boolean.TRUE)
                || OfflineDataManager.hasOfflineChildren((PortalItemOfflineItem) webmapBrowseItem.dataItem)) {

            if (ce.j_2.a(webmapBrowseItem.offlineFlag.d(), Boolean.TRUE)) {
                webmapBrowseItem.subtitleSource.k(webmapBrowseItem.context.getResources().getString(R.string.offline_areas));
                return;
            }
            // The subtitle is cleared whenever the flag is not true, including when it is null.
            webmapBrowseItem.subtitleSource.k(null);
            return;
        }
        webmapBrowseItem.subtitleSource.k(null);
    }

    @Override
    public final LiveData<Drawable> getThumbnail() {
        return this.thumbnailDrawable;
    }
}
