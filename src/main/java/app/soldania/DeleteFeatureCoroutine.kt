/*
 * Removes one feature from the controller's feature table, switching to the default dispatcher
 * before calling the table-level deleteFeature.
 */
package app.soldania

import app.portal.deleteFeature
import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoldaNiaLayerController.deleteFeature(feature: Feature) = withContext(Dispatchers.Default) {
    deleteFeature(featureTable,
        feature)
}
