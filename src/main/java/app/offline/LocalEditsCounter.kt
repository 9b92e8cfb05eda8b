package app.offline

import logging.AppLogger
import app.offline2.LocalMapItem
import app.portal.addedFeaturesCount
import app.portal.deletedFeaturesCount
import app.portal.flattenedOperationalLayers
import app.portal.updatedFeaturesCount
import app.ui.Result
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.offline.SyncInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Counts the local edits of one downloaded map and stores the total in that map's sync info.
 */
class LocalEditsCounter (
    private val mapKey: String,
    private val map: ArcGISMap
) {

    /**
     * Returns the sum of updated, added and deleted features over all feature tables. Returns 0
     * without saving anything when no LocalMapItem exists for mapKey.
     */
    suspend operator fun invoke(): Int {
        // check if the download still exists
        val offlineItem =  OfflineDataManager.offlineItems[mapKey] as? LocalMapItem

        // if it doesn't, quit
        if (offlineItem == null) return 0

        // running total of local edits over all tables
        var editCount = 0

        // A mutable list of feature tables present in the web map
        val localEditsTables = ArrayList<ArcGISFeatureTable>()

        // get all the operational layers
        val operationalLayers = map.flattenedOperationalLayers

        // get all the operational layers that are feature layers  and add to the list
        operationalLayers.mapNotNull { layer ->
            (layer as? FeatureLayer)?.featureTable as? ArcGISFeatureTable
        }.forEach {
            localEditsTables.add(it)
        }
        // Standalone feature tables come before the layer tables
        localEditsTables.addAll(0, map.tables.mapNotNull { it as? ArcGISFeatureTable })

        // coroutineScope only returns after every launched count has finished, so editCount is
        // complete before it is saved.
        coroutineScope {
            localEditsTables.forEach {
                // launch a job for each feature table
                launch {

                    // get the updated count
                    val updatedFeaturesCount = it.updatedFeaturesCount()
                    // A count that does not come back as Result.Success adds nothing, so a failed
                    // table lowers the total instead of stopping the run.
                    if (updatedFeaturesCount is Result.Success) {
                        val updatedFeatureCount = updatedFeaturesCount.value.toInt()
                        editCount += updatedFeatureCount
                        AppLogger.log("[${it.tableName}] - # Updated: ${updatedFeatureCount}", AppLogger.LogCategory.LocalEditCount)
                    }
                }

                launch {
                    // get the added count
                    val addedFeaturesCount = it.addedFeaturesCount()
                    if (addedFeaturesCount is Result.Success) {
                        val addedFeatureCount = addedFeaturesCount.value.toInt()
                        editCount += addedFeatureCount
                        AppLogger.log("[${it.tableName}] - # Added: ${addedFeatureCount}", AppLogger.LogCategory.LocalEditCount)
                    }
                }
                // Deletes count as edits too. For example, 2 updated, 1 added and 3 deleted
                // features in one table add 6 to the total.
                launch {
                    // get the deleted count
                    val deletedFeaturesCount = it.deletedFeaturesCount()
                    if (deletedFeaturesCount is Result.Success) {
                        val deletedFeatureCount = deletedFeaturesCount.value.toInt()
                        editCount += deletedFeatureCount
                        AppLogger.log("[${it.tableName}] - # Deleted: ${deletedFeatureCount}", AppLogger.LogCategory.LocalEditCount)
                    }
                }
            }
        }

        val currentSync = OfflineDataManager.getSyncInfo(offlineItem)
        // copy keeps every other sync field and replaces only the local edit count.
        val newSyncInfo = SyncInfo(currentSync.lastSyncDate, currentSync.autoSyncEnabled, editCount, currentSync.webMapVersion)
        // and set that
        OfflineDataManager.setSyncInfo(newSyncInfo, offlineItem)

        AppLogger.log("[${mapKey}] - # Local Edits: ${editCount}", AppLogger.LogCategory.LocalEditCount)
        return editCount
    }
}
