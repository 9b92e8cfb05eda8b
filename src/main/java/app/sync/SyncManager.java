/*
 * Queues a background sync work request per map item and reports its outcome. startSync marks the
 * item as syncing and picks callbacks. enqueueSync builds and enqueues the request, records its
 * id, then on the main dispatcher attaches a SyncStatusObserver to that request's WorkInfo
 * LiveData. The observer sets the item's sync state, runs the matching callback and, once the work
 * finishes, drops the recorded id and detaches itself.
 */
package app.sync;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.offline2.ItemUpdateState;
import app.offline2.LocalMapItem;
import app.offline2.PreplannedDataItem;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.offline.OfflineRepository;
import app.offline.work.OfflineSyncWorkManager;

public final class SyncManager {

    public final OfflineRepository syncRequestFactory;

    /**
     * Holds the latest request id for each item id. A second enqueueSync for the same item
     * overwrites the entry, so cancel then targets only the newer request.
     */
    public final LinkedHashMap<String, UUID> requestIdsByItem;

    public SyncManager(final OfflineSyncWorkManager syncRequestFactory) {
        this.syncRequestFactory = syncRequestFactory;
        requestIdsByItem = new LinkedHashMap<>();
    }

    /**
     * Does nothing for an item with no recorded request, including one whose finished work the
     * observer has already removed.
     */
    public final void cancel(final Context context, final LocalMapItem dataItem) {
        UUID uuid = (UUID) requestIdsByItem.get(dataItem.itemId);
        if (uuid == null) {
            return;
        }
        WorkManagerImpl.getInstance(context).cancelWorkById(uuid);
    }

    public final Object enqueueSync(Context context, LocalMapItem dataItem,
            Function0<Unit> onSuccess, Function0<Unit> onFailed,
            Function0<Unit> onCancelled, Continuation<? super Unit> $completion) {
        String itemId = dataItem.itemId;
        WorkRequest syncWorkRequest = syncRequestFactory.createSyncWork(itemId);

        requestIdsByItem.put(dataItem.itemId, syncWorkRequest.getId());
        WorkManagerImpl.getInstance(context).enqueue(syncWorkRequest);

        final LiveData workInfoLiveData = WorkManagerImpl.getInstance(context).getWorkInfoByIdLiveData(
                syncWorkRequest.getId());
        // The observer must later remove itself from the LiveData, so it needs a reference to
        // itself. It receives this holder while still empty, and the holder is filled right after
        // construction.
        final Ref.ObjectRef<Observer<WorkInfo>> syncWorkerObserver = new Ref.ObjectRef<>();
        syncWorkerObserver.element = new SyncStatusObserver(
                dataItem, onSuccess, onFailed, onCancelled, this, syncWorkerObserver,
                workInfoLiveData
        );

        // the observer has to be registered on the main thread
        Object result = BuildersKt.withContext(
                Dispatchers.getMain(),
                new SyncWorkerObserveCoroutine(workInfoLiveData, syncWorkerObserver,
                        null
                ), $completion
        );
        // The suspension marker is passed up unchanged so the caller resumes once registration
        // completes; otherwise the call has finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object startSync(Context context, LocalMapItem dataItem,
            Function0<Unit> onFinished, Continuation<? super Unit> $completion) {
        // The update path applies only to a PreplannedDataItem with an available update. Any other
        // ItemUpdateState with an available update returns without enqueuing anything.
        if (dataItem instanceof ItemUpdateState) {
            final ItemUpdateState itemUpdateState = (ItemUpdateState) dataItem;
            if (itemUpdateState.isUpdateAvailable()) {
                if (dataItem instanceof PreplannedDataItem) {
                    final PreplannedDataItem preplannedDataItem = (PreplannedDataItem) dataItem;
                    // The update status is posted, while syncState and the lock value are set
                    // directly. The three handlers then map success, failure and cancellation to
                    // UNCHECKED, UPDATE_FAILED and UPDATE_AVAILABLE.
                    preplannedDataItem.getUpdateStatus().postValue(ItemUpdateState.UpdateStatus.UPDATING);
                    preplannedDataItem.syncState.setValue(LocalMapItem.SyncState.SYNCING);
                    ((MutableLiveData) preplannedDataItem.lock.liveData).setValue(new Integer(0));

                    Object result = enqueueSync(
                            context, preplannedDataItem, new SetUncheckedAction(preplannedDataItem),
                            new SetUpdateFailedAction(preplannedDataItem),
                            new SetUpdateAvailableAction(preplannedDataItem),
                            $completion
                    );
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }
        }
        dataItem.syncState.setValue(LocalMapItem.SyncState.SYNCING);
        ((MutableLiveData) dataItem.lock.liveData).setValue(new Integer(0));
        // Mask 16 keeps onFinished for both success and failure and gives cancellation a no-op, so
        // onFinished runs on either outcome but not on cancel.
        if (onFinished != null) {
            Object result = enqueueSyncWithDefaults(
                    this, context, dataItem, onFinished, onFinished, $completion, 16
            );
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }

        // Mask 28 is 4 + 8 + 16, so all three callbacks become no-ops.
        Object result = enqueueSyncWithDefaults(
                this, context,
                dataItem, null, null, $completion, 28
        );
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;

    }

    /**
     * Fills omitted callbacks by bit: 4 replaces onSuccess, 8 replaces onFailed, and 16 supplies a
     * no-op onCancelled. Without bit 16, onCancelled is passed as null.
     */
    public static Object enqueueSyncWithDefaults(
            SyncManager thiz, Context context, LocalMapItem dataItem,
            Function0 onSuccess, Function0 onFailed, Continuation continuation, int mask
    ) {
        if ((mask & 4) != 0) {
            onSuccess = NoOpSuccess.INSTANCE;
        }
        if ((mask & 8) != 0) {
            onFailed = NoOpFailed.INSTANCE;
        }
        final Function0 onCancelled = (mask & 16) != 0 ? NoOpCancelled.INSTANCE : null;
        return thiz.enqueueSync(
                context, dataItem, onSuccess, onFailed, onCancelled, continuation
        );
    }
}
