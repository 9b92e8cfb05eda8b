/*
 * Answers the prompt shown when a preplanned area's reference basemap cannot be found. The
 * positive button continues the download without that basemap; any other button only records a
 * cancel event.
 */
package app.browse;

import offline.analytics.OfflineEvent;
import app.offline2.PreplannedDataItem;
import app.picker.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReferenceBasemapHandler extends Lambda implements Function1 {
    public final PreplannedDataItem mapItem;
    public final BrowseListViewModel viewModel;

    public ReferenceBasemapHandler(BrowseListViewModel browseListViewModel, PreplannedDataItem preplannedDataItem) {
        super(1);
        this.mapItem = preplannedDataItem;
        this.viewModel = browseListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogButton type = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(type, "type");
        if (type == DialogButton.Positive) {
            // Two events are recorded on continue: first the continue choice, then the preplanned
            // download itself once the item has been reset.
            OfflineEvent.ReferenceBasemapNotFoundContinuePreplanned.track();
            PreplannedDataItem preplannedDataItem = this.mapItem;
            // Both the basemap path and the local directory are cleared before the download
            // request, so the item is downloaded with neither set.
            preplannedDataItem.setBasemapPath(null);
            preplannedDataItem.setLocalDirectory(null);
            OfflineEvent.ReferenceBasemapPreplanned.track();
            BrowseListViewModel viewModel2 = this.viewModel;
            viewModel2.downloadOfflineItem(preplannedDataItem);
        } else {
            OfflineEvent.ReferenceBasemapNotFoundCancelPreplanned.track();
        }
        return Unit.INSTANCE;
    }
}
