/*
 * Creates a feature tagged with a network ID and stores it in the controller's feature table, on
 * the default dispatcher.
 */
package app.soldania

import app.portal.addFeature
import com.esri.arcgisruntime.geometry.Geometry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoldaNiaLayerController.addFeature(geometry: Geometry, globalId: String) =
    withContext(Dispatchers.Default) {
        // The NetworkID attribute is what addFeatures reads back to match stored features against
        // fetched associations.
        val feature = featureTable
            .createFeature(
                mapOf("NetworkID" to globalId),
                geometry
            )
        addFeature(featureTable,
            feature)
    }
