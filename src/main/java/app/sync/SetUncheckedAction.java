/*
 * Callback that posts UNCHECKED to the captured item's update status. startSync passes it to
 * enqueueSync as the success handler, so a completed update leaves the item unchecked.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.offline2.ItemUpdateState;
import app.offline2.PreplannedDataItem;

public final class SetUncheckedAction extends Lambda implements Function0 {
    public final PreplannedDataItem item;

    public SetUncheckedAction(PreplannedDataItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        item.getUpdateStatus().postValue(ItemUpdateState.UpdateStatus.UNCHECKED);
        return Unit.INSTANCE;
    }
}
