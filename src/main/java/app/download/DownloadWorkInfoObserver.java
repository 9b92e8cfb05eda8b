/*
 * Reacts to WorkManager updates for one map download by sending each new WorkInfo to the success,
 * cancel or failure callback according to its state. On failure, the integer ErrorCode in the
 * output data is turned back into a DownloadError. Once the work reaches a finished state, the
 * observer drops the item from the downloader's workIds and unregisters itself from the LiveData.
 * That only works if the shared ObjectRef holds this same observer, the one
 * StartDownloadWorkerCoroutine registers with observeForever.
 */
package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.offline2.DataItem;

import kotlin.jvm.functions.Function1;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Iterator;

public final class DownloadWorkInfoObserver implements Observer {
    public final kotlin.jvm.functions.Function0 $onCancelled;
    public final Function1 $onFailed;
    public final kotlin.jvm.functions.Function0 $onSuccess;
    public final DataItem dataItem;
    public final MapDownloader downloader;
    /**
     * Holder that is read when unregistering instead of this, so it must hold the very instance
     * that was passed to observeForever.
     */
    public final ObjectRef downloadWorkerObserver;
    public final LiveData workInfoLiveData;

    public DownloadWorkInfoObserver(kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function0 onCancelled, Function1 onFailed, MapDownloader mapDownloader, DataItem dataItem, ObjectRef observerRef, LiveData workInfoLiveData) {
        this.$onSuccess = onSuccess;
        this.$onCancelled = onCancelled;
        this.$onFailed = onFailed;
        this.downloader = mapDownloader;
        this.dataItem = dataItem;
        this.downloadWorkerObserver = observerRef;
        this.workInfoLiveData = workInfoLiveData;
    }

    @Override
    public final void onChanged(Object obj) {
        WorkInfo workInfo = (WorkInfo) obj;
        kotlin.jvm.functions.Function0 onSuccess = $onSuccess;
        // Every captured value is null-checked on each update, so a null callback or reference
        // throws NullPointerException here before any state is handled.
        Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
        kotlin.jvm.functions.Function0 onCancelled = $onCancelled;
        Intrinsics.checkNotNullParameter(onCancelled, "$onCancelled");
        Function1 onFailed = $onFailed;
        Intrinsics.checkNotNullParameter(onFailed, "$onFailed");
        MapDownloader mapDownloader = downloader;
        Intrinsics.checkNotNullParameter(mapDownloader, "this$0");
        DataItem dataItem = this.dataItem;
        Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
        ObjectRef observerRef = downloadWorkerObserver;
        Intrinsics.checkNotNullParameter(observerRef, "$downloadWorkerObserver");
        LiveData liveData = workInfoLiveData;
        Intrinsics.checkNotNullParameter(liveData, "$workInfoLiveData");
        WorkInfo.State state = workInfo.getState();
        // Only the three terminal states have callbacks; ENQUEUED, RUNNING and BLOCKED fall to
        // default and leave the observer registered.
        switch (state) {
            case SUCCEEDED:
                onSuccess.invoke();
                break;
            case CANCELLED:
                onCancelled.invoke();
                break;
            case FAILED:
                Object value = workInfo.getOutputData().getKeyValueMap().get("ErrorCode");
                Integer boxedErrorCode = value instanceof Integer ? (Integer) value : null;
                // Example: an ErrorCode stored as an Integer equal to HostUnreachableError's code
                // yields that type. A missing key, or a value stored as a Long or a String,
                // becomes -1 and ends as UnknownError.
                int errorCode = boxedErrorCode != null ? boxedErrorCode.intValue() : -1;
                DownloadError.Companion.getClass();
                // Known errors, matched by their error code
                Iterator it = ((Iterable) kotlin.collections.CollectionsKt.listOf(new DownloadError[]{new DownloadError.HostUnreachableError(), DownloadError.MapNotFoundError.instance, new DownloadError.UnableToRemoveError(), new DownloadError.DownloadingMapAreaError(null), new DownloadError.MapAreaLayerErrors(null, null), new DownloadError.CancelledError(), new DownloadError.ItemDoesNotExistError(), new DownloadError.ItemNotSharedError()})).iterator();
                // The first listed error with a matching code wins, and that same instance is
                // passed on, so DownloadingMapAreaError arrives with a null cause and
                // MapAreaLayerErrors with null lists. The codes of OnDemandMapAreaError and
                // UnknownError are not in the list and end as UnknownError.
                while (true) {
                    if (!it.hasNext()) {
                        value = null;
                        break;
                    } else {
                        value = it.next();
                        if (((DownloadError) value).errorCode == errorCode) {
                            break;
                        }
                    }
                }
                DownloadError downloadError = (DownloadError) value;
                if (downloadError == null) {
                    downloadError = new DownloadError.UnknownError(null);
                }
                onFailed.invoke(downloadError);
                break;
            default:
                break;
        }
        // Cleanup runs after the callback, so the callback still sees the item in workIds.
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED.
        if (workInfo.getState().isFinished()) {
            mapDownloader.workIds.remove(dataItem.itemId);
            Observer observer = (Observer) observerRef.element;
            if (observer != null) {
                // Required because observeForever ties the observer to no lifecycle, so nothing
                // else removes it.
                liveData.removeObserver(observer);
            }
        }
    }
}
