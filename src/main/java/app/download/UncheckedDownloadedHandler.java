package app.download;

import app.offline2.ItemUpdateState;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;

import rd.o_2;

/**
 * Marks the item as downloaded with an unchecked update status, used when no update check result
 * applies.
 */
public final class UncheckedDownloadedHandler extends ce.k_2 implements be.a_2 {
    public final PortalItemWrapper $model;

    public UncheckedDownloadedHandler(PortalItemWrapper portalItemWrapper) {
        super(0);
        this.$model = portalItemWrapper;
    }

    @Override
    public final Object r() {
        PortalItemWrapper portalItemWrapper = this.$model;
        portalItemWrapper.updateStatus.i(ItemUpdateState.UpdateStatus.UNCHECKED);
        portalItemWrapper.status.i(StatefulItemBase.Status.DOWNLOADED);
        return o_2.a;
    }
}
