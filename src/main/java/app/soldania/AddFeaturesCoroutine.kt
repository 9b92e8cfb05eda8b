package app.soldania

import app.portal.awaitLoadStatus
import app.portal.getAssociations
import app.ui.Result
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SoldaNiaLayerController.addFeatures(extent: Envelope) {
    withContext(Dispatchers.Default) {
        soldaNia.awaitLoadStatus()
        // if network is not loaded, clear the layer
        if (soldaNia.loadStatus != LoadStatus.LOADED) {
            deleteAllFeatures()
            return@withContext
        }
        // Connectivity layers show connectivity associations; every other kind shows attachments.
        val associationType = if (layerType == LineSymbols.NetworkLayerKind.Connectivity) {
            UtilityAssociationType.CONNECTIVITY
        } else {
            UtilityAssociationType.ATTACHMENT
        }
        val associations = when (
            val result = getAssociations(soldaNia, extent, associationType)
        ) {
            is Result.Failure -> {
                // On a failed query the layer is emptied rather than left showing stale
                // associations.
                deleteAllFeatures()
                return@withContext
            }
            is Result.Success -> { result.value }
            else -> return@withContext
        }
        // Recorded only after a successful query, so update skips a repeat of this extent.
        lastExtent = extent
        // Associations without geometry are skipped, because a feature cannot be created for them.
        val identifiers = associations.mapNotNull { it.takeIf { it.geometry != null }?.globalId?.toString() }.toMutableSet()
        // delete stored features that are now out of the envelope
        featureTable.iterator().forEach {
            // Rows without a string NetworkID are left untouched.
            val networkId = it.attributes["NetworkID"] as? String ?: return@forEach
            // check if the ID for the feature is already added to map
            if (identifiers.contains(networkId)) {
                identifiers.remove(networkId)
                // it's on the map and doesn't need to be fetched
            } else {
                // keep the feature if its geometry still intersects the envelope
                if (GeometryEngine.intersects(it.geometry, extent)) return@forEach
                // it's not in the current associations or intersecting so delete it
                deleteFeature(it)
            }
        }
        // add the associations that are not on the map yet
        associations.filter { it.globalId.toString() in identifiers }.forEach { association ->
            val geometry = association.geometry
            val globalId = association.globalId.toString()
            addFeature(geometry, globalId)
        }
    }
}
