package app.soldania

import app.portal.addFeature
import com.esri.arcgisruntime.geometry.Geometry
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.withContext

/**
 * Stores the association under "NetworkID" so addFeatures can match table rows to associations by
 * global id.
 */
internal suspend fun SoldaNiaLayerController.addFeature(geometry: Geometry, globalId: String) =
    withContext(p0_2.a) {
        val feature = featureTable
            .createFeature(
                mapOf("NetworkID" to globalId),
                geometry
            )
        featureTable
            .addFeature(feature)
    }
