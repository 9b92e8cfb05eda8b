package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;

import app.offline2.DataItem;

import be.l_2;

import app.work.u_2;

import cb.g6_2;

import ce.j_2;
import ce.x_2;

import java.util.Iterator;

/**
 * Observes one download work item, dispatches its final state to the callbacks, then detaches
 * itself once the work is finished.
 */
public final class DownloadWorkInfoObserver implements i0_2 {
    public final be.a_2 $onCancelled;
    public final l_2 $onFailed;
    public final be.a_2 $onSuccess;
    public final DataItem dataItem;
    public final MapDownloader downloader;
    public final x_2 downloadWorkerObserver;
    public final LiveData workInfoLiveData;

    public DownloadWorkInfoObserver(be.a_2 onSuccess, be.a_2 onCancelled, l_2 onFailed, MapDownloader mapDownloader, DataItem dataItem, x_2 observerRef, f0_2 workInfoLiveData) {
        this.$onSuccess = onSuccess;
        this.$onCancelled = onCancelled;
        this.$onFailed = onFailed;
        this.downloader = mapDownloader;
        this.dataItem = dataItem;
        this.downloadWorkerObserver = observerRef;
        this.workInfoLiveData = workInfoLiveData;
    }

    @Override
    public final void i(Object obj) {
        u_2 workInfo = (u_2) obj;
        be.a_2 onSuccess = $onSuccess;
        j_2.e(onSuccess, "$onSuccess");
        be.a_2 onCancelled = $onCancelled;
        j_2.e(onCancelled, "$onCancelled");
        l_2 onFailed = $onFailed;
        j_2.e(onFailed, "$onFailed");
        MapDownloader mapDownloader = downloader;
        j_2.e(mapDownloader, "this$0");
        DataItem dataItem = this.dataItem;
        j_2.e(dataItem, "$dataItem");
        x_2 observerRef = downloadWorkerObserver;
        j_2.e(observerRef, "$downloadWorkerObserver");
        LiveData liveData = workInfoLiveData;
        j_2.e(liveData, "$workInfoLiveData");
        u_2.a_2 state = workInfo.b;
        switch (state) {
            case SUCCEEDED:
                onSuccess.r();
                break;
            case CANCELLED:
                onCancelled.r();
                break;
            case FAILED:
                // A missing or non-integer "ErrorCode" becomes -1, which matches no known error
                // and so yields UnknownError.
                Object value = workInfo.c.a.get("ErrorCode");
                Integer boxedErrorCode = value instanceof Integer ? (Integer) value : null;
                int errorCode = boxedErrorCode != null ? boxedErrorCode.intValue() : -1;
                DownloadError.Companion.getClass();
                // Known errors, matched by their error code
                Iterator it = ((Iterable) g6_2.H(new DownloadError[]{new DownloadError.HostUnreachableError(), DownloadError.MapNotFoundError.instance, new DownloadError.UnableToRemoveError(), new DownloadError.DownloadingMapAreaError(null), new DownloadError.MapAreaLayerErrors(null, null), new DownloadError.CancelledError(), new DownloadError.ItemDoesNotExistError(), new DownloadError.ItemNotSharedError()})).iterator();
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
                onFailed.j(downloadError);
                break;
            default:
                break;
        }
        // Runs for every finished state, including failure, so the work id mapping and the
        // observer never linger after completion.
        if (workInfo.b.isFinished()) {
            mapDownloader.workIds.remove(dataItem.itemId);
            // The observer is read through a shared reference because it is assigned after this
            // object is created; null means it was never registered.
            i0_2 observer = (i0_2) observerRef.a;
            if (observer != null) {
                liveData.j(observer);
            }
        }
    }
}
