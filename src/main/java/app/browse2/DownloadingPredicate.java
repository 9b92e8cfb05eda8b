/*
 * Function that answers whether the wrapped item's status is DOWNLOADING right now.
 */
package app.browse2;

import app.offline2.StatefulItemBase;

public final class DownloadingPredicate implements androidx.arch.core.util.Function {
    public final StatefulItemBase dataItem;

    public DownloadingPredicate(StatefulItemBase statefulItemBase) {
        this.dataItem = statefulItemBase;
    }

    @Override
    public final Object apply(Object obj) {
        StatefulItemBase.ItemStatus status = (StatefulItemBase.ItemStatus) obj;
        StatefulItemBase dataItem = this.dataItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataItem, "$dataItem");
        // The answer reads the item's current status, not the status value passed in, which is
        // only cast; a null status gives false.
        Object current = dataItem.status.getValue();
        return (StatefulItemBase.ItemStatus.DOWNLOADING == current);
    }
}
