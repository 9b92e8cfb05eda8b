/*
 * Clears every feature from the controller's table on the default dispatcher, passing the table as
 * both arguments.
 */
package app.soldania

import app.portal.deleteFeatures
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoldaNiaLayerController.deleteAllFeatures() = withContext(Dispatchers.Default) {
    deleteFeatures(
        featureTable, featureTable
    )
}
