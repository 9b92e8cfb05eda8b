package app.relatedrecords

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Task to update the list of `Elements` from the current `Relationship` in the `ViewModel`. */
internal class ReloadElementsJob(private val viewModel: RelatedElementsViewModel) {

    /** Run the load job for the `RelatedElements`'s `Relationship`. */
    suspend fun run() {
        // Reading the features clears the relationship's cache, so every run sees current related
        // rows.
        val relatedItems = viewModel.relationship.getRelatedFeatures()
        val relatedTable = viewModel.relationship.getRelatedTable2()
        // switch to main to update the elements observable
        withContext(Dispatchers.Main) {
            viewModel.elements.setValue(
                ListElement(
                    viewModel.relationship.getRelationshipInfo(),
                    viewModel.relationship.getFeature(),
                    viewModel.relationship.getFeature().featureTable,
                    relatedTable
                ).apply {
                    items.addAll(relatedItems)
                }
            )
            viewModel.loading.setValue(false)
        }
    }
}
