package app.soldania

import app.portal.deleteFeatures
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.withContext

/**
 * Passes the table itself as the features to delete, so every row in it is removed.
 */
internal suspend fun SoldaNiaLayerController.deleteAllFeatures() = withContext(p0_2.a) {
    featureTable.deleteFeatures(
        featureTable
    )
}
