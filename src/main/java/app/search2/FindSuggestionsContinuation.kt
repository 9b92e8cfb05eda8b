/*
 * Returns place suggestions for the current search text, biased toward the visible map centre. The
 * result is empty when there is no service, no text, or the request fails.
 */
package app.search2

import app.ui.Result
import com.esri.arcgisruntime.tasks.geocode.SuggestResult

internal suspend fun PlaceSearchViewModel.findSuggestions(): Collection<SuggestResult> {
    val service = searchService ?: return emptyList()
    val text = searchString.value ?: return emptyList()
    val location = dataSource.visibleExtent()?.center
    return when (val result = service.suggestPlaces(text, location)) {
        is Result.Success -> result.value
        is Result.Failure -> emptyList()
    }
}
