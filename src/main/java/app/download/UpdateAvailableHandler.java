/*
 * Callback with no arguments that marks a portal item as downloaded and flags an update as
 * available. It posts both values, so it may be called from any thread.
 */
package app.download;

import app.offline2.ItemUpdateState;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;

import kotlin.Unit;

public final class UpdateAvailableHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final PortalItemWrapper $model;

    public UpdateAvailableHandler(PortalItemWrapper portalItemWrapper) {
        super(0);
        this.$model = portalItemWrapper;
    }

    /**
     * Returns Unit, so it fits a Function0 slot such as DownloadWorkInfoObserver's success
     * callback.
     */
    @Override
    public final Unit invoke() {
        PortalItemWrapper portalItemWrapper = this.$model;
        portalItemWrapper.updateStatus.postValue(ItemUpdateState.UpdateStatus.UPDATE_AVAILABLE);
        portalItemWrapper.status.postValue(StatefulItemBase.ItemStatus.DOWNLOADED);
        return Unit.INSTANCE;
    }
}
