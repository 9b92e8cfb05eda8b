package popup.details;

import app.popup.PopupHistory;
import com.esri.arcgisruntime.mapping.popup.Popup;

/**
 * What the details screen hands on when it opens a utility network association's features: the
 * details screen they were opened from.
 */
public final class FeatureQueryCallback implements PopupDetailsCallback {
    public final PopupDetailsFragment fragment;

    public FeatureQueryCallback(PopupDetailsFragment fragment) {
        this.fragment = fragment;
    }

    // A tapped result's popup is shown from the results screen (the map's onPopupHidden event),
    // relayed through the details screen's callbacks as PopupEventForwarder relays a trace's.
    @Override
    public void onPopupUpdated(Popup popup, PopupHistory popupController) {
        fragment.getFeatureViewModel().getCallbacks().onPopupHidden(popup, popupController);
    }
}
