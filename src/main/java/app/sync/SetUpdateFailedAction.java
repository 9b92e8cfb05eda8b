/*
 * Callback that posts UPDATE_FAILED to the captured item's update status. startSync passes it to
 * enqueueSync as the failure handler, so a failed update work request leaves the item in this
 * status.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.offline2.ItemUpdateState;
import app.offline2.PreplannedDataItem;

public final class SetUpdateFailedAction extends Lambda implements Function0 {
    public final PreplannedDataItem item;

    public SetUpdateFailedAction(PreplannedDataItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        item.getUpdateStatus().postValue(ItemUpdateState.UpdateStatus.UPDATE_FAILED);
        return Unit.INSTANCE;
    }
}
