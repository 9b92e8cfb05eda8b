package app.editmultiple

import android.graphics.Point
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.layers.SubtypeSublayer
import com.esri.arcgisruntime.mapping.view.MapView
import app.identify2.identifyLayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Toggles the editable features under the tap in or out of the current selection, limited to the
 * already selected layer or subtype.
 */
private suspend fun modifyExistingSelection(
    mapView: MapView,
    editableLayer: FeatureLayer,
    screenCoordinate: Point,
    selectedLayer: LayerContent,
    editMultipleViewModel: EditMultipleViewModel
) {
    val returnPopupsOnly = true
    // Return all elements found
    val maxResults = -1
    // The tolerance around the tap point used to perform the identify
    val tolerance = 22.0

    // A null result returns without clearing updating, unlike the empty-popup case below.
    val identifyLayerResult =
        mapView.identifyLayer(editableLayer, screenCoordinate, tolerance, returnPopupsOnly, maxResults)
            ?: return

    // Find popups associated with the selected layer
    val selectedLayerPopups =
        if (selectedLayer is SubtypeSublayer) {
            // If the selected layer is a subtype then find the popups associated from the selected subtype
            identifyLayerResult.sublayerResults.find { sublayerResult ->
                sublayerResult.layerContent == selectedLayer
            }?.popups.orEmpty()
        } else {
            // Otherwise use the popups from the layer identify result
            identifyLayerResult.popups
        }

    // If there are no popups to update exit early.
    if (selectedLayerPopups.isEmpty()) {
        // Only this exit clears updating; a found popup leaves it set.
        editMultipleViewModel.featuresUpdating = false
        return
    }

    // Features the table cannot update are dropped, so tapping them never changes the selection.
    val editablePopups = selectedLayerPopups.filter { popup ->
        val feature = popup.geoElement as? Feature
        feature != null && editableLayer.featureTable.canUpdate(feature)
    }

    // Map to ListItems
    val currentItems = editMultipleViewModel.selectedItems.value?.toMutableList() ?: mutableListOf()
    val itemsToChange = editablePopups.map { popup ->
        editMultipleViewModel.toListItem(popup)
    }
    itemsToChange.forEach { item ->
        val i = currentItems.indexOfFirst { it == item }
        if (i >= 0) {
            // Already selected, so deselect it.
            currentItems.removeAt(i)
        } else {
            // Not yet selected, so it is added at the end of the list.
            currentItems.add(item)
        }
    }
    // Update displayed selected items
    editMultipleViewModel.selectedItems.postValue(currentItems)
}

/**
 * The launched body of a tap once a layer is chosen (SingleTapSelectionTask): toggles that layer's
 * editable features under the tap in or out of the selection.
 */
class SingleLayerSelectionTask(
    private val mapView: MapView,
    private val editableLayer: FeatureLayer,
    private val screenCoordinate: Point,
    private val selectedLayer: LayerContent,
    private val editMultipleViewModel: EditMultipleViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        modifyExistingSelection(mapView, editableLayer, screenCoordinate, selectedLayer, editMultipleViewModel)
}
