/*
 * Reacts to ArcGIS load status changes for one of two kinds of owner, chosen by kind. For kind 0,
 * the data source's listener is detached from the event's source, the source is dropped from the
 * data source's pending set, and the data source then releases it. For any other kind, the
 * attachment's current status is mapped to a small code. That code drives the item's loading,
 * download, error and loaded LiveData flags and may launch thumbnail or error coroutines in the
 * item's scope.
 */
package app.dornezo;

import androidx.lifecycle.MutableLiveData;


import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupAttachment;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;

import popup.attachments.AttachmentItem;
import popup.attachments.ShowErrorCoroutine;
import popup.attachments.ThumbnailCoroutine;

/**
 * Load status listener shared by VelmeZaDataSource (kind 0) and AttachmentItem (any other kind).
 */
public final class LoadStatusHandler implements LoadStatusChangedListener {
    public final int kind;
    public final Object owner;

    public LoadStatusHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 treats the owner as a VelmeZaDataSource and every other kind as an
     * AttachmentItem; a mismatched owner fails the cast here.
     */
    @Override
    public final void loadStatusChanged(LoadStatusChangedEvent loadStatusChangedEvent) {
        int kind = this.kind;
        Loadable loadable = null;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    VelmeZaDataSource dataSource = (VelmeZaDataSource) owner;
                    Object source = loadStatusChangedEvent.getSource();
                    // A source that is not a Loadable leaves loadable null, and the event is then
                    // ignored.
                    if (source instanceof Loadable) {
                        loadable = (Loadable) source;
                    }
                    if (loadable != null) {
                        // Once this listener is removed, later status changes of this loadable no
                        // longer reach it, so only the first change is handled here.
                        loadable.removeLoadStatusChangedListener(dataSource.loadStatusListener);
                        // The loadable is removed from the pending set before releasePending runs,
                        // so releasePending sees it already gone.
                        dataSource.pendingLoadables.remove(loadable);
                        dataSource.releasePending(loadable);
                    }
                    return;
                }
            default:
                {
                    AttachmentItem item = (AttachmentItem) owner;
                    PopupAttachment attachment = item.attachment;
                    // The status is read from the attachment, not from the event, so it reflects
                    // the attachment's state when the callback runs.
                    LoadStatus loadStatus = attachment.getLoadStatus();
                    int status;
                    // A null status becomes -1, which no branch below handles, so nothing changes.
                    if (loadStatus == null) {
                        status = -1;
                    } else {
                        // The code comes from AttachmentItem's ordinal lookup table; only codes 1,
                        // 2 and 3 change anything.
                        status = AttachmentItem.WhenMappings.$SwitchMap$com$esri$arcgisruntime$loadable$LoadStatus[loadStatus.ordinal()];
                    }
                    MutableLiveData<Boolean> canDownload = item.canDownload;
                    MutableLiveData<Boolean> isLoading = item.isLoading;
                    // Code 1 turns downloading off and shows loading only when the attachment is
                    // not local.
                    if (status != 1) {
                        CoroutineScope scope = item.scope;
                        if (status != 2) {
                            // Code 3 marks the item loaded, not loading and not downloadable;
                            // onLoaded runs after these flags are set and after any thumbnail
                            // launch.
                            if (status == 3) {
                                item.isLoaded.setValue(Boolean.TRUE);
                                Boolean notLoading = Boolean.FALSE;
                                isLoading.setValue(notLoading);
                                canDownload.setValue(notLoading);
                                // Request the thumbnail only once.
                                if (item.showThumbnail && !item.thumbnailRequested) {
                                    item.thumbnailRequested = true;
                                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbnailCoroutine(item, null));
                                }
                                item.onLoaded();
                            }
                        } else {
                            // Code 2 always clears loading, but sets the error flag and message
                            // and launches the error coroutine only when errors are not
                            // suppressed.
                            isLoading.setValue(Boolean.FALSE);
                            if (!item.errorsSuppressed) {
                                item.hasError.setValue(Boolean.TRUE);
                                String name = (String) item.attachmentName.getValue();
                                // A missing attachment name reaches the error coroutine as an
                                // empty string.
                                String attachmentName = name == null ? "" : name;
                                item.errorMessage.setValue(item.context.getString(R.string.attachment_download_error));
                                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowErrorCoroutine(item, attachmentName, null));
                            }
                        }
                    } else {
                        canDownload.setValue(Boolean.FALSE);
                        if (!attachment.isLocal()) {
                            isLoading.setValue(Boolean.TRUE);
                        }
                    }
                    return;
                }
        }
    }
}
