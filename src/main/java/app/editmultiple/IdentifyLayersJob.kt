/*
 * Identifies one feature layer at a tap point and adds its editable popups to a map keyed by layer
 * content, with one entry for the layer and one for each sublayer that has any. Layers with no
 * identify result or no editable popups add nothing, and the map may be shared by calls running in
 * parallel.
 */
package app.editmultiple

import android.graphics.Point
import app.identify2.identifyLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.MapView

internal suspend fun identifyLayers(
    mapView: MapView,
    layer: FeatureLayer,
    screenCoordinate: Point,
    editMultipleViewModel: EditMultipleViewModel,
    identifyLayerResults: MutableMap<LayerContent, List<Popup>>
) {
    // The tolerance around the tap point used to perform the identify
    val tolerance = 22.0
    val returnPopupsOnly = true
    // Return all elements found
    val maxResults = -1
    val layerResult = mapView.identifyLayer(layer, screenCoordinate, tolerance, returnPopupsOnly, maxResults)
        ?: return
    // Check if the layer contains popups representing editable features
    val editablePopups = EditMultipleViewModel.findEditablePopups(editMultipleViewModel, layerResult, layer)
    if (editablePopups.isNotEmpty()) {
        identifyLayerResults[layer] = editablePopups
    }
    // Sublayer popups are checked against the parent feature layer but stored under the sublayer's
    // own content.
    layerResult.sublayerResults.forEach { sublayerResult ->
        val subLayerEditablePopups = EditMultipleViewModel.findEditablePopups(editMultipleViewModel, sublayerResult, layer)
        if (subLayerEditablePopups.isNotEmpty()) {
            identifyLayerResults[sublayerResult.layerContent] = subLayerEditablePopups
        }
    }
}
