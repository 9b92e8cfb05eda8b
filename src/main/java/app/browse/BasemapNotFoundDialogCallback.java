/*
 * Handles the answer to a dialog about a missing reference basemap for a preplanned item. A
 * positive answer records an analytics event, strips the basemap from the item and starts its
 * download; any other answer only records a cancel event.
 */
package app.browse;

import app.offline2.PreplannedDataItem;
import app.picker.DialogButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import offline.analytics.OfflineEvent;

public final class BasemapNotFoundDialogCallback extends Lambda implements Function1 {
    public final PreplannedDataItem $item;
    public final BrowseViewModel $viewModel;

    public BasemapNotFoundDialogCallback(BrowseViewModel browseViewModel, PreplannedDataItem preplannedDataItem) {
        super(1);
        this.$item = preplannedDataItem;
        this.$viewModel = browseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogButton dialogButton = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(dialogButton, "type");
        if (dialogButton == DialogButton.Positive) {
            OfflineEvent.ReferenceBasemapNotFoundContinuePreplanned.track();
            PreplannedDataItem preplannedDataItem = this.$item;
            // Both basemap fields are cleared on the item object itself before the download
            // starts. The download then runs without the reference basemap, and later readers of
            // this item see the cleared fields.
            preplannedDataItem.localOfflineBasemapPath = null;
            preplannedDataItem.referenceBasemap = null;
            this.$viewModel.downloadOfflineItem(preplannedDataItem);
        } else {
            OfflineEvent.ReferenceBasemapNotFoundCancelPreplanned.track();
        }
        return Unit.INSTANCE;
    }
}
