/*
 * Geocodes the current search text near the visible map centre and passes a network-availability
 * check to the service. Any exception cancels the service's active jobs instead of propagating.
 */
package app.search2

import android.content.Context
import app.extensions.isNetworkAvailable
import com.esri.agsutilities.GeocodeResultHelper

internal suspend fun PlaceSearchViewModel.searchPlaces(
    appContext: Context,
    items: Collection<GeocodeResultHelper>?
) {
    try {
        val service = searchService
        if (service != null) {
            // A null search string is sent as empty text.
            val text = searchString.value.orEmpty()
            val loc = dataSource.visibleExtent()?.center
            service.geocodeAddress(appContext, items, text, loc) {
                appContext.isNetworkAvailable
            }
        }
    } catch (e: Exception) {
        searchService?.cancelActiveJobs()
    }
}
