package fieldmaps.droppedpin

import app.portal.reverseGeocodeAddress

suspend fun DroppedPinDetailsViewModel.loadDetails() {
    val reverseGeocodeAddress = mapViewModel.locatorTask?.let { reverseGeocodeAddress(it, point) }
    // A null address becomes an empty string, so the shown details are never null.
    val detailsList = reverseGeocodeAddress ?: ""
    val detailsListString = detailsList
    // When the address holds a comma, its first part (up to the first comma) is dropped and the rest
    // trimmed; an address without a comma is shown unchanged.
    val detailsListNew = if (detailsListString.contains(",")) {
        detailsListString.substringAfter(",").trim()
    } else {
        detailsListString
    }
    liveData.value = detailsListNew
}
