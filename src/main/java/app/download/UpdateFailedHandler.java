package app.download;

import app.offline2.ItemUpdateState;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;

import be.l_2;

import ce.j_2;

import rd.o_2;

/**
 * On any download error the item stays downloaded but is flagged as failed to update; the error
 * itself is not inspected.
 */
public final class UpdateFailedHandler extends ce.k_2 implements l_2 {
    public final PortalItemWrapper $model;

    public UpdateFailedHandler(PortalItemWrapper portalItemWrapper) {
        super(1);
        this.$model = portalItemWrapper;
    }

    @Override
    public final Object j(Object obj) {
        j_2.e((DownloadError) obj, "it");
        PortalItemWrapper portalItemWrapper = this.$model;
        portalItemWrapper.updateStatus.i(ItemUpdateState.UpdateStatus.UPDATE_FAILED);
        portalItemWrapper.status.i(StatefulItemBase.Status.DOWNLOADED);
        return o_2.a;
    }
}
