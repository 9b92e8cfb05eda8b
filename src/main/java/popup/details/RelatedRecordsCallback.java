package popup.details;

import app.map.MapNavigationMode;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;

/**
 * What the details screen hands on when it opens a related table's records: the container's view
 * model the records belong to.
 */
public final class RelatedRecordsCallback implements RelatedItemsState {
    public final PopupContainerViewModel viewModel;

    public RelatedRecordsCallback(PopupContainerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // The records' navigator goes through the container's callbacks, as the map's
    // RelationshipCallbacks goes through the map's popup handler.
    @Override
    public void addRelatedRecord(ArcGISFeature feature, RelationshipInfo relationship, boolean editable, PopupHistory popupHistory) {
        viewModel.getCallbacks().loadRelatedFeatures(feature, relationship, editable, popupHistory);
    }

    @Override
    public void showFeature(ArcGISFeature feature, MapNavigationMode action) {
        viewModel.getCallbacks().selectElement(feature, action);
    }

    @Override
    public void push(Popup popup, PopupHistory popupHistory) {
        viewModel.getCallbacks().onPopupShown(popup, popupHistory);
    }

    @Override
    public void select(GeoElement element) {
        viewModel.getDataSource().selectElement(element);
    }
}
