package popup.details;

/**
 * What the popup details screen hands to PopupContainerViewModel.PopupCallbacks.bindPopup, for the
 * host that shows the popup. No member of it is called in this tree.
 */
public interface PopupDetailsCallback {
}
