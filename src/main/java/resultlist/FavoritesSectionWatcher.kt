/*
 * Watches favorite removals for the identify view model. On each removal it removes the image
 * section from the current results if that section has no entries left. invoke keeps suspending
 * while the removal flow is collected, and its Nothing return type means it ends only by
 * cancellation or an exception.
 */
package resultlist

import app.favorites2.FavoriteItem
import app.identify2.ContentType
import app.identify2.IdentifySection
import app.identify2.IdentifySections
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesSectionWatcher(private val viewModel: IdentifyViewModel) {
    suspend operator fun invoke(): Nothing = viewModel.favoritesRepo.removeFlow.collect(FavoritesSectionCollector(viewModel))
    private class FavoritesSectionCollector(private val viewModel: IdentifyViewModel) : FlowCollector<FavoriteItem> {
        // Drops the image section from the current results once it has no entries left
        override suspend fun emit(value: FavoriteItem) {
            // Does nothing when no results are loaded or when they have no sections.
            val results = viewModel.currentResults.value ?: return
            val sections = results.sections.value
            if (sections != null) {
                // Only the first image-type section is checked.
                val imageSection = sections.firstOrNull { it.contentType == ContentType.ImageType.INSTANCE }
                if (imageSection != null) {
                    if (imageSection.identifyResult.count() == 0) {
                        // Builds a new list so that the LiveData receives a fresh value instead of
                        // a changed old list.
                        val sectionsList = results.sections.value?.toMutableList() ?: ArrayList()
                        sectionsList.remove(imageSection)
                        results.mutableSections.value = sectionsList
                    }
                }
            }
        }
    }
}
