/*
 * Handles WorkInfo updates for one sync request. On a terminal state it sets the item's sync state
 * and runs the matching callback, then clears its entry in SyncManager's requestIdsByItem and
 * unregisters itself. The observer is registered with observeForever, which stays attached until
 * removeObserver is called. It reads its own reference from the holder that enqueueSync fills.
 */
package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import app.offline.OfflineDataManager;
import app.offline2.LocalMapItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class SyncStatusObserver implements Observer {
    public final SyncManager manager;

    public final LocalMapItem dataItem;

    public final Function0<Unit> onSuccess;

    public final Function0<Unit> onFailed;

    public final Function0<Unit> onCancelled;

    public final Ref.ObjectRef<Observer<WorkInfo>> syncWorkerObserver;

    public final LiveData<WorkInfo> workInfoLiveData;

    public SyncStatusObserver(
            final LocalMapItem dataItem,
            final Function0<Unit> onSuccess, final Function0<Unit> onFailed,
            final Function0<Unit> onCancelled, final SyncManager manager,
            final Ref.ObjectRef<Observer<WorkInfo>> syncWorkerObserver,
            final LiveData<WorkInfo> workInfoLiveData
    ) {
        this.dataItem = dataItem;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
        this.onCancelled = onCancelled;
        this.manager = manager;
        this.syncWorkerObserver = syncWorkerObserver;
        this.workInfoLiveData = workInfoLiveData;
    }

    @Override
    public final void onChanged(Object object) {
        WorkInfo workInfo = (WorkInfo) object;

        // Other states, such as enqueued or running, match no case and are not finished, so they
        // change nothing and the observer stays registered.
        final WorkInfo.State state = workInfo.getState();
        // ordinals of SUCCEEDED, FAILED and CANCELLED
        switch (state.ordinal()) {
            case 2:
                dataItem.syncState.setValue(LocalMapItem.SyncState.SYNCED);
                onSuccess.invoke();
                break;
            case 3:
                dataItem.syncState.setValue(LocalMapItem.SyncState.SYNC_FAILED);
                onFailed.invoke();
                break;
            case 5:
                // A cancelled sync becomes SYNCED when OfflineDataManager has a sync timestamp for
                // the item, and NOT_SYNCED otherwise.
                dataItem.syncState.setValue(
                        OfflineDataManager.getSyncTimestamp(dataItem.itemId) != null ? LocalMapItem.SyncState.SYNCED :
                                LocalMapItem.SyncState.NOT_SYNCED
                );

                onCancelled.invoke();
                break;
        }
        if (workInfo.getState().isFinished()) {
            // The entry is removed only if it still holds this request's id, so an older request
            // finishing cannot erase a newer request's id for the same item.
            if (workInfo.getId().equals(manager.requestIdsByItem.get(dataItem.itemId))) {
                manager.requestIdsByItem.remove(dataItem.itemId);
            }
            // The callbacks above run before this removal. If the holder is still empty, the
            // observer stays attached.
            Observer<WorkInfo> value = (Observer) syncWorkerObserver.element;
            if (value != null) {
                workInfoLiveData.removeObserver(value);
            }
        }
    }
}
