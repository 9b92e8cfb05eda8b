/*
 * Presents a downloadable offline map area in a browse list by turning the item's download status
 * and sync state into LiveData that views observe. The constructor wires two MediatorLiveData
 * objects to both the status LiveData and a LiveData view of the syncState flow. It also collects
 * that flow directly, so each sync-state emission calls refreshViews. refreshViews first resets
 * the row's colour, flags and status icon. It then chooses subtitle text from the sync state,
 * whether the item is editable and the user can use the collector, the local edit count, and the
 * last sync timestamp kept by OfflineDataManager. getThumbnail and getBusy expose the two
 * mediators.
 */
package app.browse2;

import app.account.UserService;
import app.browse.LiveDataObserver;
import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.offline.OfflineDataManager;
import app.offline2.LocalMapItem;
import app.offline2.StatefulItemBase;
import app.util.DateFormatsKt;


import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.util.TypedValue;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import androidx.core.content.res.ResourcesCompat;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class MapAreaBrowseItem<T extends LocalMapItem> extends DownloadableBrowseItem<T> {
    /**
     * True while the item is downloading or syncing. It is exposed through getBusy.
     */
    public final MediatorLiveData<Boolean> isEnabled;
    /**
     * Holds the drawable for the item's icon resource, or null when getIconResId gives null, such
     * as while syncing. It is exposed through getThumbnail.
     */
    public final MediatorLiveData<Drawable> iconDrawable;

    public MapAreaBrowseItem(CoroutineScope coroutineScope, Context context, T dataItem) {
        super(coroutineScope, context, dataItem);
        Intrinsics.checkNotNullParameter(dataItem, "dataItem");
        StateFlow syncStateFlow = dataItem.syncState;
        // Wraps the StateFlow as LiveData so it can be added as a MediatorLiveData source. The
        // same flow is also collected directly at the end of the constructor.
        CoroutineLiveData syncStateLiveData = (androidx.lifecycle.CoroutineLiveData) androidx.lifecycle.FlowLiveDataConversions.asLiveData(syncStateFlow);
        MediatorLiveData<Boolean> enabledLiveData = new MediatorLiveData<>();
        MutableLiveData status = dataItem.status;
        // Reads the current status from dataItem rather than the emitted value and ORs it with
        // isSyncing. Any status change therefore yields the full combined flag: for example,
        // status not DOWNLOADING while syncing still gives true.
        enabledLiveData.addSource(status, itemStatus -> enabledLiveData.setValue(dataItem.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADING || dataItem.isSyncing()));
        // Sync-state changes feed the same mediator through a LiveDataObserver with id 2.
        enabledLiveData.addSource(syncStateLiveData, new LiveDataObserver(2, enabledLiveData, dataItem));
        this.isEnabled = enabledLiveData;
        MediatorLiveData<Drawable> iconLiveData = new MediatorLiveData<>();
        // Both sources recompute the icon through getIconResId. BrowseObserver id 0 reacts to
        // status changes, and SearchObserver id 0 reacts to sync-state changes, so either kind of
        // change refreshes the icon.
        iconLiveData.addSource(status, new BrowseObserver(iconLiveData, this, context, 0));
        iconLiveData.addSource(syncStateLiveData, new SearchObserver(0, iconLiveData, this, context));
        this.iconDrawable = iconLiveData;
        // Refreshes the views whenever the sync state changes.
        @DebugMetadata(c = "com.esri.browse.items.MapAreaBrowseItem$1", f = "MapAreaBrowseItem.kt", l = {}, m = "invokeSuspend")
        final class SyncStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            // Arity 2 matches Function2, whose two arguments are the emitted sync state and the
            // continuation.
            public SyncStateCollector(Continuation<? super SyncStateCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object state, Object continuation) {
                // Each emission builds a fresh instance through create and runs it at once, so no
                // state carries over between emissions.
                return ((SyncStateCollector) (Object) create((LocalMapItem.SyncState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new SyncStateCollector((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result holds a failure, before any view is touched.
                ResultKt.throwOnFailure(result);
                // The emitted state is not read here, because refreshViews re-reads syncState
                // itself.
                MapAreaBrowseItem.this.refreshViews();
                return Unit.INSTANCE;
            }
        }
        SyncStateCollector collector = new SyncStateCollector(null);
        // Starts collecting the flow in the coroutineScope given to the constructor, with every
        // emission passing through the collector above.
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(syncStateFlow, collector), coroutineScope);
    }

    @Override
    public final Integer getIconResId() {
        // Returns a null id while syncing, so both icon observers clear the icon. Every other
        // state uses the superclass's choice.
        LocalMapItem.SyncState value = (LocalMapItem.SyncState) ((LocalMapItem) this.dataItem).syncState.getValue();
        Integer integer;
        switch (value) {
            case SYNCING:
                integer = null;
                break;
            default:
                integer = super.getIconResId();
                break;
        }
        return integer;
    }

    @Override
    public void refreshViews() {
        // Starts by resetting each display field to a baseline: medium-emphasis tint, two flags
        // off, and the downloaded icon shown. The branches below then override only what differs
        // from it.
        MutableLiveData<Integer> subtitleColor = this.tint;
        Context context = this.context;
        Resources resources = context.getResources();
        subtitleColor.setValue(ResourcesCompat.getColor(resources, R.color.color_medium_emphasis, null));
        MutableLiveData<Boolean> loading = this.selected;
        Boolean no = Boolean.FALSE;
        loading.setValue(no);
        MutableLiveData<Boolean> syncedVisible = this.expanded;
        syncedVisible.setValue(no);
        MutableLiveData<Drawable> statusIcon = this.thumbnail2;
        statusIcon.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_downloaded, null));
        MutableLiveData<Boolean> statusIconVisible = this.available;
        Boolean yes = Boolean.TRUE;
        statusIconVisible.setValue(yes);
        LocalMapItem item = (LocalMapItem) this.dataItem;
        LocalMapItem.SyncState state = (LocalMapItem.SyncState) item.syncState.getValue();
        // Branches on the state's ordinal. Ordinal 1 shows syncing or updating text, ordinal 3
        // shows failure text in the error colour, and every other ordinal shows pending edits or
        // last-sync details.
        int ordinal = state.ordinal();
        MutableLiveData<String> subtitle = this.subtitleSource;
        switch (ordinal) {
            case 1:
                // getUser throws when there is no current user. It is only called once isEditable
                // has returned true, because the && stops first.
                if (item.isEditable() && getUser().canUseCollector()) {
                    subtitle.setValue(context.getResources().getString(R.string.syncing));
                    statusIcon.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
                    break;
                }
                // Non-editable items, or users without collector access, get the updating wording
                // and no status icon.
                subtitle.setValue(context.getResources().getString(R.string.updating));
                statusIconVisible.setValue(no);
                break;
            case 3:
                // The error colour is set before the inner choice, so every failure subtitle in
                // this branch is shown in it.
                subtitleColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.color_error, null));
                if (item.isEditable() && getUser().canUseCollector()) {
                    OfflineDataManager manager = OfflineDataManager.INSTANCE;
                    String itemId = item.itemId;
                    manager.getClass();
                    // The count comes from OfflineDataManager for this itemId; only a positive
                    // count changes the wording.
                    int editCount = OfflineDataManager.getLocalEditCount(itemId);
                    if (editCount > 0) {
                        // For example, with 3 pending edits the subtitle uses the plural form for
                        // 3, the failure text moves to searchText, and selected becomes true.
                        subtitle.setValue(context.getResources()
                                .getQuantityString(R.plurals.sync_local_edits, editCount, Integer.valueOf(editCount)));
                        searchText.setValue(context.getResources().getString(R.string.sync_failed));
                        loading.setValue(yes);
                        break;
                    }
                    // With no pending edits, only the failure message is shown, and the baseline
                    // status icon stays.
                    subtitle.setValue(context.getResources().getString(R.string.sync_failed));
                    break;
                }
                // On the update path the failure wording replaces the subtitle and the status icon
                // is hidden.
                subtitle.setValue(context.getResources().getString(R.string.update_failed));
                statusIconVisible.setValue(no);
                break;
            default:
                {
                    if (item.isEditable() && getUser().canUseCollector()) {
                        OfflineDataManager manager = OfflineDataManager.INSTANCE;
                        String itemId = item.itemId;
                        manager.getClass();
                        int editCount = OfflineDataManager.getLocalEditCount(itemId);
                        // For example, 2 pending edits show the plural text for 2 together with
                        // the sync icon, in place of any last-synced details.
                        if (editCount > 0) {
                            subtitle.setValue(context.getResources()
                                    .getQuantityString(R.plurals.sync_local_edits, editCount,
                                    Integer.valueOf(editCount)));
                            statusIcon.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
                            statusIconVisible.setValue(yes);
                            break;
                        }
                        Long lastSyncTime = OfflineDataManager.getSyncTimestamp(item.itemId);
                        // With no recorded timestamp, this hands off to the superclass refresh and
                        // returns. The final break in this branch is skipped.
                        if (lastSyncTime == null) {
                            super.refreshViews();
                            return;
                        }
                        // With a timestamp, the size and date are shown and expanded is turned on.
                        // The non-editable path below leaves expanded off.
                        updateLastSynced(lastSyncTime);
                        syncedVisible.setValue(yes);
                        break;
                    }
                    OfflineDataManager manager = OfflineDataManager.INSTANCE;
                    String itemId = item.itemId;
                    manager.getClass();
                    // Non-editable items skip the edit count entirely and go straight to the last
                    // sync timestamp.
                    Long lastSyncTime = OfflineDataManager.getSyncTimestamp(itemId);
                    if (lastSyncTime == null) {
                        super.refreshViews();
                        return;
                    }
                    updateLastSynced(lastSyncTime);
                    break;
                }
        }
    }

    public final User getUser() {
        UserService userService = UserService.INSTANCE;
        // Throws IllegalArgumentException rather than returning null, so callers must only reach
        // this when a user is current.
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return user;
    }

    /**
     * time is in epoch milliseconds. It is loaded into a calendar and formatted with the context's
     * resources. subtitleSource gets the formatted item size, searchText gets the date, and
     * selected is set to true.
     */
    public final void updateLastSynced(long time) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(time);
        Context context = this.context;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        String formatDateTime = DateFormatsKt.formatDate(gregorianCalendar, resources, true);
        String formatFileSize = Formatter.formatFileSize(context, ((LocalMapItem) this.dataItem).sizeBytes);
        subtitleSource.setValue(formatFileSize);
        searchText.setValue(formatDateTime);
        selected.setValue(Boolean.TRUE);
    }

    @Override
    public final LiveData getThumbnail() {
        // Exposes the icon mediator, whose value is null while the item is syncing.
        return this.iconDrawable;
    }

    @Override
    public final LiveData getBusy() {
        // Exposes the combined downloading-or-syncing flag.
        return this.isEnabled;
    }
}
