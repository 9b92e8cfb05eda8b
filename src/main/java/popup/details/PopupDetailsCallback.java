package popup.details;

/**
 * What the popup details screen hands to PopupContainerViewModel.PopupCallbacks.bindPopup, for the
 * host that shows the popup: the listener of the network results (MainPopupCallbacks
 * hands it on to the results screen, whose tapped result calls onPopupUpdated).
 */
public interface PopupDetailsCallback extends popupui.soldania.SoldaNiaResultsViewModel.PopupListener {
}
