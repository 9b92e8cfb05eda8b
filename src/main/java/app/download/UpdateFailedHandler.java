/*
 * One-argument callback that takes a DownloadError and records an update failure on a portal item
 * while keeping its status at DOWNLOADED.
 */
package app.download;

import app.offline2.ItemUpdateState;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class UpdateFailedHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<DownloadError, Unit> {
    public final PortalItemWrapper $model;

    public UpdateFailedHandler(PortalItemWrapper portalItemWrapper) {
        super(1);
        this.$model = portalItemWrapper;
    }

    /**
     * The error is only null-checked and not otherwise read, so every DownloadError kind gives the
     * same UPDATE_FAILED result. Its type matches DownloadWorkInfoObserver's failure callback.
     */
    @Override
    public final Unit invoke(DownloadError obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        PortalItemWrapper portalItemWrapper = this.$model;
        portalItemWrapper.updateStatus.postValue(ItemUpdateState.UpdateStatus.UPDATE_FAILED);
        portalItemWrapper.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        return Unit.INSTANCE;
    }
}
