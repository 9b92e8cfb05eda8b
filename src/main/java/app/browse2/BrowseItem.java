package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.account.UserService;
import app.browse.LiveDataObserver;
import app.offline2.CachedItem;
import app.offline2.DataItem;
import app.offline2.MyTracksItem;
import app.offline2.OfflineMapItem;
import app.offline2.PortalGroupItem;
import app.offline2.PortalItemOfflineItem;
import app.offline2.PortalItemWrapper;
import app.offline2.PreplannedDataItem;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import java.security.InvalidParameterException;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.i0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.p0_2;
import kotlinx.coroutines.x1_2;

/**
 * A list item that wraps a {@link DataItem}.
 */
public abstract class BrowseItem<T extends DataItem> extends ScopedListItem {
    public static final class BrowseItemFactory {
        /**
         * Creates a [BrowseItem] subclass depending on the [dataItem] type.
         */
        public static BrowseItem create(Context context, DataItem dataItem, d0_2 coroutineScope) {
            // Unmatched subclasses throw InvalidParameterException, so a new DataItem type needs
            // its own branch here; order matters for types that match several checks.
            ce.j_2.e(dataItem, "dataItem");
            if (dataItem instanceof PortalItemOfflineItem) {
                return new WebmapBrowseItem(coroutineScope, context, (PortalItemOfflineItem) dataItem);
            }
            if (dataItem instanceof PreplannedDataItem) {
                return new PreplannedMapAreaBrowseItem(coroutineScope, context, (PreplannedDataItem) dataItem);
            }
            if (dataItem instanceof OfflineMapItem) {
                return new OnDemandMapAreaBrowseItem(coroutineScope, context, (OfflineMapItem) dataItem);
            }
            if (dataItem instanceof PortalItemWrapper) {
                return new MobileMapPackageBrowseItem(coroutineScope, context, (PortalItemWrapper) dataItem);
            }
            if (dataItem instanceof PortalGroupItem) {
                return new GroupBrowseItem(coroutineScope, context, (PortalGroupItem) dataItem);
            }
            if (dataItem instanceof MyTracksItem) {
                return new TracksBrowseItem(coroutineScope, context, (MyTracksItem) dataItem);
            }
            if (dataItem instanceof CachedItem) {
                return new SideLoadedMapPackageBrowseItem(coroutineScope, context, (CachedItem) dataItem);
            }
            throw new InvalidParameterException();
        }
    }

    /**
     * Notified when an item has been attached.
     */
    public interface BrowseItemListener {
        void onLoaded(BrowseItem<?> item);
    }

    /**
     * Offline availability flag of this item.
     */
    public final h0_2<Boolean> offlineAvailable;

    /**
     * The data wrapped by this item.
     */
    public final T dataItem;

    /**
     * True once loading has been started by [onAttach].
     */
    public boolean loading = false;

    /**
     * Job launched in [onAttach] and cancelled in [onDetach].
     */
    public x1_2 loadJob;

    /**
     * Thumbnail backing [LiveData].
     */
    public final h0_2<Drawable> thumbnailSource;

    /**
     * List Item thumbnail.
     */
    public final h0_2<Drawable> thumbnail;

    /**
     * List item title.
     */
    public final androidx.lifecycle.i_2 title;

    /**
     * Item subtitle backing [LiveData].
     */
    public final h0_2<String> subtitleSource;

    /**
     * List item subtitle.
     */
    public final h0_2<String> subtitle;

    public final h0_2<Integer> tint;

    /**
     * Event backing [LiveData].
     */
    public final h0_2<ConsumableEvent<View>> clickEvent;

    /**
     * Event that fires when this item has been clicked.
     */
    public final h0_2<ConsumableEvent<View>> clickEventLive;

    /**
     * Event backing [LiveData].
     */
    public final h0_2<ConsumableEvent<View>> longClickEvent;

    /**
     * Event that fires when this item has been long clicked.
     */
    public final h0_2<ConsumableEvent<View>> longClickEventLive;

    /**
     * Set while attached by a listener.
     */
    public BrowseItemListener listener;

    public final h0_2<Drawable> icon;

    /**
     * True when offline use is allowed for the current user and this item is available offline.
     */
    public final f0_2<Boolean> rememberedStateToggle;

    /**
     * Error event backing [LiveData].
     */
    public final h0_2<ConsumableEvent<rd.o_2>> errorEvent;

    /**
     * Read-only view of [errorEvent].
     */
    public final h0_2<ConsumableEvent<rd.o_2>> errorEventLive;

    public static final BrowseItemFactory Companion = new BrowseItemFactory();

    public BrowseItem(Context context, DataItem dataItem, d0_2 coroutineScope) {
        super(context, coroutineScope);
        ce.j_2.e(dataItem, "dataItem");
        // Unchecked cast; the factory guarantees the subclass matches T.
        this.dataItem = (T) dataItem;
        this.thumbnailSource = new h0_2<>();
        this.thumbnail = this.thumbnailSource;
        this.title = ab.e0_2.i(dataItem.getTitleFlow(), null, 3);
        this.subtitleSource = new h0_2<>();
        this.subtitle = this.subtitleSource;
        Resources resources = context.getResources();
        Integer color = y0.d_2.b_2.a(resources, R.color.color_medium_emphasis, null);
        this.tint = new h0_2<>(color);
        Drawable moreIcon = y0.d_2.a_2.a(context.getResources(), R.drawable.ic_more_vert, null);
        this.icon = new h0_2<>(moreIcon);
        this.clickEvent = new h0_2<>();
        this.clickEventLive = this.clickEvent;
        this.longClickEvent = new h0_2<>();
        this.longClickEventLive = this.longClickEvent;
        this.offlineAvailable = new h0_2<>(Boolean.FALSE);
        f0_2<Boolean> mediator = new f0_2<>();
        // Both the item's availability flag and the user's offline setting feed the mediator, so a
        // change in either recomputes it.
        mediator.l(this.offlineAvailable, new LiveDataObserver(1, mediator, this));
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user == null) {
            // Construction needs a signed-in user; without one every item creation fails.
            throw new IllegalArgumentException("Required value was null.");
        }
        mediator.l(ab.e0_2.i(user.getUserSettings().offlineAllowed, null, 3), new SwitchObserver(0, mediator, this));
        this.rememberedStateToggle = mediator;
        this.errorEvent = new h0_2<>();
        this.errorEventLive = this.errorEvent;
    }

    public static final <T extends DataItem> boolean isOfflineAvailable(BrowseItem<T> browseItem) {
        UserService userService = UserService.INSTANCE;
        User activeUser = UserService.getCurrentUser();
        i0_2 offlineAllowed;
        // Offline availability is false without a current user, without the setting, or when the
        // setting is false.
        boolean isOfflineEnabled = activeUser != null && (offlineAllowed = activeUser.getUserSettings().offlineAllowed) != null && ((Boolean) offlineAllowed.getValue()).booleanValue();
        if (isOfflineEnabled) {
            // A null flag counts as not available.
            return ce.j_2.a(browseItem.offlineAvailable.d(), Boolean.TRUE);
        }
        return false;
    }

    public LiveData<String> getSubtitle(){
        return this.subtitle;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal items need the same data item and the same title LiveData object, yet hashCode
        // uses only the data item, which stays consistent.
        BrowseItem other = obj instanceof BrowseItem ? (BrowseItem) obj : null;
        if (other != null) {
            if (ce.j_2.a(other.dataItem, this.dataItem)) {
                return ce.j_2.a(other.getTitle(), this.getTitle());
            }
            return false;
        }
        return false;
    }

    public LiveData<String> getTitle(){
        return this.title;
    }

    @Override
    public final int hashCode() {
        return this.dataItem.hashCode();
    }

    /**
     * @see BrowseItemListener#onLoaded
     */
    @Override
    public void onAttach() {
        // Use the item's own thumbnail data when no thumbnail has been set yet.
        if (this.thumbnail.d() == null) {
            // Empty or missing thumbnail bytes leave the thumbnail unset rather than decoding
            // nothing.
            byte[] thumbnailData = dataItem.getThumbnailData();
            if (thumbnailData != null && thumbnailData.length != 0) {
                BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), decodeThumbnail());
                this.thumbnailSource.k(drawable);
            }
        }

        // Ensures only one load job runs per attach cycle; onDetach resets the flag.
        if(!loading){
            loading = true;
            l1_2 previousJob;
            if ((previousJob = loadJob) != null) {
                // Cancels a job kept from an earlier attach before starting another.
                previousJob.b(null);
            }
            loadJob = a6.e7_2.f0(this.coroutineScope, null, null, new GenerateThumbnail((BrowseItem<DataItem>) (BrowseItem) this, null), 3);
        }

        BrowseItemListener browseItemListener = this.listener;
        if (browseItemListener != null) {
            browseItemListener.onLoaded(this);
        }
    }

    @Override
    public final void onDetach() {
        kotlinx.coroutines.a_2 job = this.loadJob;
        boolean active = true;
        // Only an active job is cancelled; if it already finished, loading stays true and later
        // attaches do not reload.
        if (!(job != null && job.a())) {
            active = false;
        }

        if (!active) {
            return;
        }
        l1_2 runningJob = this.loadJob;
        if (runningJob != null) {
            runningJob.b(null);
        }
        this.loadJob = null;

        loading = false;
    }

    public final Bitmap decodeThumbnail() {
        T dataItem = this.dataItem;
        byte[] data = dataItem.getThumbnailData();
        byte[] thumbnail = dataItem.getThumbnailData();
        // The length comes from a second read of the thumbnail bytes, with 0 used when it is null.
        return BitmapFactory.decodeByteArray(data, 0, thumbnail != null ? thumbnail.length : 0);
    }

    /**
     * Runs {@link FetchThumbnail} on the {@code p0_2.a} dispatcher.
     */
    public Object fetchData(td.d_2<? super rd.o_2> continuation) {
        Object result = a6.e7_2.O0(p0_2.a, new FetchThumbnail((BrowseItem<DataItem>) (BrowseItem) this, null), continuation);

        // Passes suspension through, otherwise reports completion with the unit value.
        return result == ud.a_2.COROUTINE_SUSPENDED ? result : rd.o_2.a;
    }

    public LiveData<Drawable> getThumbnail() {
        // Returns the icon LiveData, not thumbnail; subclasses override this.
        return this.icon;
    }
}
