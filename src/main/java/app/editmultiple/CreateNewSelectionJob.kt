package app.editmultiple

import android.graphics.Point
import app.ui.postEvent
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.Continuation

/**
 * Runs one identify per editable layer in parallel, then picks the outcome from how many layers or
 * sublayers returned editable popups.
 */
private suspend fun CoroutineScope.createNewSelection(
    editableLayers: List<FeatureLayer>,
    editMultipleViewModel: EditMultipleViewModel,
    mapView: MapView,
    screenCoordinate: Point
) {
    // The identify results of each identify job, which put them from parallel threads.
    val identifyLayerResults = java.util.Collections.synchronizedMap(mutableMapOf<LayerContent, List<Popup>>())
    // The identify jobs to run in parallel.
    val identifyJobs = editableLayers.map { layer ->
        async(Dispatchers.Default) { identifyLayers(mapView, layer, screenCoordinate, editMultipleViewModel, identifyLayerResults) }
    }

    // Run the identify jobs in parallel and wait for all to complete.
    identifyJobs.awaitAll()

    // Keys are layers or sublayers, so one feature layer with two matching subtypes counts as two
    // and takes the multiple branch.
    when (identifyLayerResults.size) {
        0 ->
            editMultipleViewModel.featuresUpdating = false // No editable features found
        // Only this branch leaves updating set; clearing it is left to whatever handles the
        // selected items or current layer.
        1 -> {
            // Found one layer with editable features so set it as current.
            // Preselect all of its editable features.
            val selectedLayer = identifyLayerResults.keys.first()
            // The map holds only non-empty lists, so this is never null here; the fallback keeps
            // the call total.
            val selectedFeatures = identifyLayerResults.values.firstOrNull()
            editMultipleViewModel.setCurrentLayer(selectedLayer)
            editMultipleViewModel.selectedItems.postValue(
                selectedFeatures?.map { selectedFeature ->
                    editMultipleViewModel.toListItem(selectedFeature)
                } ?: emptyList()
            )
        }
        else -> {
            // Found multiple layers with editable features.
            editMultipleViewModel.featuresUpdating = false
            // Publish the editable popups grouped by layer.
            editMultipleViewModel.popupsByLayer.postEvent(identifyLayerResults)
        }
    }
}

/**
 * The launched body of a tap with no layer chosen yet (SingleTapSelectionTask): identifies the
 * editable layers under the tap and starts a new selection.
 */
class MultiLayerSelectionTask(
    private val editableLayers: List<FeatureLayer>,
    private val editMultipleViewModel: EditMultipleViewModel,
    private val mapView: MapView,
    private val screenCoordinate: Point,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.createNewSelection(editableLayers, editMultipleViewModel, mapView, screenCoordinate)
}
