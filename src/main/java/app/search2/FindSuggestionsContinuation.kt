package app.search2

import app.ui.Result

/**
 * Returns an empty list when there is no service, no search text, or the suggestion call fails.
 */
internal suspend fun PlaceSearchViewModel.findSuggestions(): Collection<SuggestResult> {
    val service = searchService2 ?: return emptyList()
    val text = searchText.value ?: return emptyList()
    val location = dataSource.currentExtent()?.center
    return when (val result = service.suggestPlaces(text, location)) {
        is Result.Success -> result.value
        is Result.Failure -> emptyList()
    }
}
