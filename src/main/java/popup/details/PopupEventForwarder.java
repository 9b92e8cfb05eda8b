/*
 * Relays popup-updated events from the results view model to the feature view model's refresh
 * callback, forwarding both the popup and its history.
 */
package popup.details;

import com.esri.arcgisruntime.mapping.popup.Popup;
import app.popup.PopupHistory;
import popupui.soldania.SoldaNiaResultsViewModel;

final public class PopupEventForwarder implements SoldaNiaResultsViewModel.PopupListener {
	final public PopupDetailsFragment viewModel;
	public PopupEventForwarder(PopupDetailsFragment $viewModel) { viewModel = $viewModel; }
	@Override final public void onPopupUpdated(Popup popup, PopupHistory sender) {
		// Runs on every update, with no filtering or deduplication.
		viewModel.getFeatureViewModel().getCallbacks().onPopupRefresh(popup, sender);
	}
}
