package app.relatedrecords

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Task to update the list of `Elements` from the current `Relationship` in the `ViewModel`. */
internal class ReloadElementsJob(private val viewModel: RelatedElementsViewModel) {

    /** Run the load job for the `RelatedElements`'s `Relationship`. */
    suspend fun run() {
        // Reading the features clears the relationship's cache, so every run sees current related
        // rows.
        val relatedItems = viewModel.navigation.loadFeatures()
        val relatedTable = viewModel.navigation.featureTable
        // switch to main to update the elements observable
        withContext(Dispatchers.Main) {
            viewModel.selectedRecord.setValue(
                FeatureTarget(
                    viewModel.navigation.relationshipInfo,
                    viewModel.navigation.feature,
                    viewModel.navigation.feature.featureTable,
                    relatedTable
                ).apply {
                    relatedFeatures.addAll(relatedItems)
                }
            )
            viewModel.isBusy.setValue(false)
        }
    }
}
