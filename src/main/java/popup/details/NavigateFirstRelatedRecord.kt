/*
 * Loads the item's related features and passes the first one to the fragment; with none it does
 * nothing.
 */
package popup.details

import app.relatedrecords.LayerItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Navigates to the first related record of the given item.
 */
internal class NavigateFirstRelatedRecord(
    private val item: LayerItemModel,
    private val fragment: PopupDetailsFragment
) {

    suspend fun navigate() {
        val feature = item.relationship.loadFeatures().firstOrNull()
            ?: return
        // Navigation runs on the main dispatcher after loading.
        withContext(Dispatchers.Main) {
            fragment.navigateToFeature(feature)
        }
    }
}
