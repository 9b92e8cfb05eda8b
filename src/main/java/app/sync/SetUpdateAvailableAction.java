/*
 * Callback that posts UPDATE_AVAILABLE to the captured item's update status. startSync passes it
 * to enqueueSync as the cancellation handler, so a cancelled update returns the item to this
 * status.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.offline2.ItemUpdateState;
import app.offline2.PreplannedDataItem;

public final class SetUpdateAvailableAction extends Lambda implements Function0 {
    public final PreplannedDataItem item;

    public SetUpdateAvailableAction(PreplannedDataItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        item.getUpdateStatus().postValue(ItemUpdateState.UpdateStatus.UPDATE_AVAILABLE);
        return Unit.INSTANCE;
    }
}
