package popup.details;

import app.popup.PopupContainerViewModel;

/**
 * What the details screen hands on when it opens a related table's records: the container's view
 * model the records belong to.
 */
public final class RelatedRecordsCallback implements RelatedItemsState {
    public final PopupContainerViewModel viewModel;

    public RelatedRecordsCallback(PopupContainerViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
