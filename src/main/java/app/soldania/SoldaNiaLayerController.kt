/*
 * Keeps one feature-collection table in sync with the network associations around the visible map
 * area. Calls to update either clear the table when the layer is hidden or start a job running
 * addFeatures for an enlarged extent. Only one update job runs at a time, because each new one
 * cancels the previous one. lastExtent is shared with addFeatures, which sets it after a
 * successful query, so repeated updates for the same area do nothing.
 */
package app.soldania

import android.content.Context
import com.esri.arcgisruntime.data.FeatureCollectionTable
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Polygon
import com.esri.arcgisruntime.layers.FeatureCollectionLayer
import com.esri.arcgisruntime.utilitynetworks.SoldaNia
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SoldaNiaLayerController(
    val soldaNia: SoldaNia,
    layer: FeatureCollectionLayer,
    val layerType: LineSymbols.NetworkLayerKind,
    val getVisibleArea: () -> Polygon?,
    val coroutineScope: CoroutineScope,
    context: Context
) {
    val title: String = context.getString(
        if (layerType == LineSymbols.NetworkLayerKind.Connectivity) {
            R.string.network_connections_title
        } else {
            R.string.network_attachments_title
        }
    )
    /**
     * Connectivity layers use the collection's first table and every other kind uses the second,
     * so the layer must hold at least two tables.
     */
    val featureTable: FeatureCollectionTable = layer.featureCollection.tables[
        if (layerType == LineSymbols.NetworkLayerKind.Connectivity) 0 else 1
    ]
    var visible: Boolean = false
    /**
     * Null means the next visible update must query again.
     */
    var lastExtent: Envelope? = null
    private var updateJob: Job? = null
    fun update() {
        if (!visible) {
            coroutineScope.launch {
                deleteAllFeatures()
            }
            updateJob?.cancel()
            updateJob = null
        } else {
            // With no visible area, the update does nothing. Otherwise it grows the query area by
            // 1.3 around the same centre, so a 100 by 50 extent becomes 130 by 65.
            val extent = getVisibleArea()?.extent ?: return
            // query a larger area than the visible one
            val scaledExtent = Envelope(extent.center, extent.width * 1.3, extent.height * 1.3)
            // if the last extent is the same return
            if (lastExtent == scaledExtent) return
            // Cleared before the new job starts, so that if the job is cancelled before
            // addFeatures sets it, the next update does not skip this area.
            lastExtent = null
            updateJob?.cancel()
            updateJob = coroutineScope.launch {
                addFeatures(scaledExtent)
            }
        }
    }
}
