package popup.details;

/**
 * What the popup details screen hands to PopupContainerViewModel.PopupCallbacks.bindRelatedItems,
 * for the host that lists the related records: the records' navigator
 * (MainPopupCallbacks hands it on as NavigateToRelateArgs' callbacks, a RelatedElementsViewModel.Navigator).
 */
public interface RelatedItemsState extends app.relatedrecords.RelatedElementsViewModel.Navigator {
}
