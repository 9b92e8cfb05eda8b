/*
 * Wraps one data item as a list row and publishes its title, subtitle, thumbnail, icon, tint,
 * click, error and offline-toggle state as LiveData. BrowseItemFactory picks the concrete subclass
 * from the data item's runtime type. When the row is attached, onAttach shows any stored thumbnail
 * bytes, launches a thumbnail job unless loading is already marked, and then tells the listener.
 * onDetach cancels that job only while it is still running. The offline toggle is recomputed from
 * two sources, the item's offlineAvailable flag and the signed-in user's offlineAllowed setting,
 * so a user must exist when an item is built.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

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

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

/**
 * A list item that wraps a {@link DataItem}.
 */
public abstract class BrowseItem<T extends DataItem> extends ScopedListItem {
    /**
     * The instanceof checks run top to bottom and the first match wins, so a data item that
     * matches more than one listed type becomes the subclass of the earliest check; any other type
     * ends in InvalidParameterException.
     */
    public static final class BrowseItemFactory {
        /**
         * Creates a [BrowseItem] subclass depending on the [dataItem] type.
         */
        public static BrowseItem create(Context context, DataItem dataItem, CoroutineScope coroutineScope) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "dataItem");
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
    public final MutableLiveData<Boolean> offlineAvailable;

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
    public Job loadJob;

    /**
     * Thumbnail backing [LiveData].
     */
    public final MutableLiveData<Drawable> thumbnailSource;

    /**
     * List Item thumbnail.
     */
    public final MutableLiveData<Drawable> thumbnail;

    /**
     * List item title.
     */
    public final androidx.lifecycle.LiveData title;

    /**
     * Item subtitle backing [LiveData].
     */
    public final MutableLiveData<String> subtitleSource;

    /**
     * List item subtitle.
     */
    public final MutableLiveData<String> subtitle;

    public final MutableLiveData<Integer> tint;

    /**
     * Event backing [LiveData].
     */
    public final MutableLiveData<ConsumableEvent<View>> clickEvent;

    /**
     * Event that fires when this item has been clicked.
     */
    public final MutableLiveData<ConsumableEvent<View>> clickEventLive;

    /**
     * Event backing [LiveData].
     */
    public final MutableLiveData<ConsumableEvent<View>> longClickEvent;

    /**
     * Event that fires when this item has been long clicked.
     */
    public final MutableLiveData<ConsumableEvent<View>> longClickEventLive;

    /**
     * Set while attached by a listener.
     */
    public BrowseItemListener listener;

    /**
     * Starts as the more-vert drawable; the base getThumbnail returns this field rather than
     * thumbnail.
     */
    public final MutableLiveData<Drawable> icon;

    /**
     * True when offline use is allowed for the current user and this item is available offline.
     */
    public final MediatorLiveData<Boolean> rememberedStateToggle;

    /**
     * Error event backing [LiveData].
     */
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> errorEvent;

    /**
     * Read-only view of [errorEvent].
     */
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> errorEventLive;

    public static final BrowseItemFactory Companion = new BrowseItemFactory();

    /**
     * Must run while a user is signed in: the offline toggle subscribes to that user's settings,
     * and with no current user the constructor throws IllegalArgumentException.
     */
    public BrowseItem(Context context, DataItem dataItem, CoroutineScope coroutineScope) {
        super(context, coroutineScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        this.dataItem = (T) dataItem;
        this.thumbnailSource = new MutableLiveData<>();
        // Each public LiveData field below that is assigned from a source field is the same
        // object, so setValue on thumbnailSource, subtitleSource, clickEvent, longClickEvent or
        // errorEvent shows up directly on its public counterpart.
        this.thumbnail = this.thumbnailSource;
        // Title follows the data item's title flow; the conversion builds a new LiveData here, and
        // equals() later compares that object.
        this.title = androidx.lifecycle.FlowLiveDataConversions.asLiveData(dataItem.getTitleFlow());
        this.subtitleSource = new MutableLiveData<>();
        this.subtitle = this.subtitleSource;
        Resources resources = context.getResources();
        Integer color = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.color_medium_emphasis, null);
        this.tint = new MutableLiveData<>(color);
        Drawable moreIcon = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_more_vert, null);
        this.icon = new MutableLiveData<>(moreIcon);
        this.clickEvent = new MutableLiveData<>();
        this.clickEventLive = this.clickEvent;
        this.longClickEvent = new MutableLiveData<>();
        this.longClickEventLive = this.longClickEvent;
        // Starts FALSE, so isOfflineAvailable returns false for a new item until something sets
        // this to TRUE.
        this.offlineAvailable = new MutableLiveData<>(Boolean.FALSE);
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        mediator.addSource(this.offlineAvailable, new LiveDataObserver(1, mediator, this));
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Each emission of the user's offlineAllowed setting runs SwitchObserver case 0, which
        // ignores the emitted value and sets the toggle from isOfflineAvailable(this).
        mediator.addSource(androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().offlineAllowed), new SwitchObserver(0, mediator, this));
        this.rememberedStateToggle = mediator;
        this.errorEvent = new MutableLiveData<>();
        this.errorEventLive = this.errorEvent;
    }

    /**
     * Returns true only when a current user exists, that user's offlineAllowed flow is non-null
     * with value true, and this item's offlineAvailable holds TRUE; a null offlineAvailable counts
     * as false. Example: setting true with offlineAvailable FALSE gives false, and setting false
     * gives false whatever offlineAvailable holds.
     */
    public static final <T extends DataItem> boolean isOfflineAvailable(BrowseItem<T> browseItem) {
        UserService userService = UserService.INSTANCE;
        User activeUser = UserService.getCurrentUser();
        StateFlow offlineAllowed;
        boolean isOfflineEnabled = activeUser != null && (offlineAllowed = activeUser.getUserSettings().offlineAllowed) != null && ((Boolean) offlineAllowed.getValue()).booleanValue();
        if (isOfflineEnabled) {
            return kotlin.jvm.internal.Intrinsics.areEqual(browseItem.offlineAvailable.getValue(), Boolean.TRUE);
        }
        return false;
    }

    public LiveData<String> getSubtitle(){
        return this.subtitle;
    }

    /**
     * Two items are equal when their data items are equal and getTitle() returns the same object;
     * LiveData does not override equals, so the second test compares instances, and each item
     * builds its own title LiveData in the constructor.
     */
    @Override
    public final boolean equals(Object obj) {
        BrowseItem other = obj instanceof BrowseItem ? (BrowseItem) obj : null;
        if (other != null) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(other.dataItem, this.dataItem)) {
                return kotlin.jvm.internal.Intrinsics.areEqual(other.getTitle(), this.getTitle());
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
        if (this.thumbnail.getValue() == null) {
            // The bytes are read here only to test for null or empty; decodeThumbnail reads them
            // again itself.
            byte[] thumbnailData = dataItem.getThumbnailData();
            if (thumbnailData != null && thumbnailData.length != 0) {
                BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), decodeThumbnail());
                this.thumbnailSource.setValue(drawable);
            }
        }

        // The loading flag limits this launch to once per attach cycle; it is cleared only in
        // onDetach, and only when the job was still active there.
        if(!loading){
            loading = true;
            Job previousJob;
            // Any earlier job is cancelled before the new one replaces the reference, so at most
            // one thumbnail job is tracked.
            if ((previousJob = loadJob) != null) {
                previousJob.cancel(null);
            }
            // generateThumbnail gets this item and runs in the item's own coroutine scope with the
            // default start mode, so it is scheduled straight away.
            loadJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GenerateThumbnailKt.generateThumbnail(this, continuation));
        }

        BrowseItemListener browseItemListener = this.listener;
        if (browseItemListener != null) {
            browseItemListener.onLoaded(this);
        }
    }

    /**
     * Does nothing when the job is null or already finished; in that case loading stays true, so a
     * later onAttach neither relaunches the thumbnail job nor cancels anything.
     */
    @Override
    public final void onDetach() {
        kotlinx.coroutines.Job job = this.loadJob;
        boolean active = true;
        if (!(job != null && job.isActive())) {
            active = false;
        }

        if (!active) {
            return;
        }
        Job runningJob = this.loadJob;
        if (runningJob != null) {
            runningJob.cancel(null);
        }
        this.loadJob = null;

        loading = false;
    }

    /**
     * Reads the thumbnail bytes twice, once for the data and once for the length; a null array
     * gives length 0, and BitmapFactory returns null when the bytes are not a decodable image.
     */
    public final Bitmap decodeThumbnail() {
        T dataItem = this.dataItem;
        byte[] data = dataItem.getThumbnailData();
        byte[] thumbnail = dataItem.getThumbnailData();
        return BitmapFactory.decodeByteArray(data, 0, thumbnail != null ? thumbnail.length : 0);
    }

    /**
     * Runs {@link FetchThumbnail} on the {@code Dispatchers.getDefault()} dispatcher.
     */
    public Object fetchData(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Object result = kotlinx.coroutines.BuildersKt.withContext(Dispatchers.getDefault(), (scope, fetchContinuation) -> FetchThumbnailKt.fetchThumbnail(this, fetchContinuation), continuation);

        // Follows the suspend-function convention: the COROUTINE_SUSPENDED marker is passed up so
        // the caller suspends, and any completed result is reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Base items show the icon field, the more-vert drawable by default, as their thumbnail;
     * WebmapBrowseItem overrides this with an icon from its offline state.
     */
    public LiveData<Drawable> getThumbnail() {
        return this.icon;
    }
}
