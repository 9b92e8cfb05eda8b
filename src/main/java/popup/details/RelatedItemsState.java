package popup.details;

/**
 * What the popup details screen hands to PopupContainerViewModel.PopupCallbacks.bindRelatedItems,
 * for the host that lists the related records. No member of it is called in this tree.
 */
public interface RelatedItemsState {
}
