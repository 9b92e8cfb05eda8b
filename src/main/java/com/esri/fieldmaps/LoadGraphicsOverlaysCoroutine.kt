/*
 * Loads the markup store from the app's external files directory on the IO dispatcher, publishes
 * it on the view model, then collects its layer list for as long as the flow emits. Each emitted
 * list replaces the previously stored markup overlays in both the view model's overlay list and
 * the map view. Every emission after the first also launches a markup save in the view model
 * scope.
 */
package com.esri.fieldmaps

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.identify3.IdentifyResults.PopupDefinitionFactory
import app.markup.loadMarkup
import app.markup2.MarkupLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

object LoadGraphicsOverlaysCoroutine {
    suspend fun run(viewModel: MainViewModel) {
        // checkNotNull throws if the external files directory is unavailable, so loading never
        // starts without it.
        val markupDirectory = checkNotNull(viewModel.getApplication<Application>().getExternalFilesDir(null))
        val app = viewModel.getApplication<Application>()
        val markupStore = withContext(Dispatchers.IO) { loadMarkup(app, markupDirectory) }
        viewModel.markupLayerSet.value = markupStore
        markupStore.layers.collect(GraphicsOverlaysCollector(viewModel))
    }

    private class GraphicsOverlaysCollector(private val viewModel: MainViewModel) : FlowCollector<List<MarkupLayer>> {
        private var initialized = false

        override suspend fun emit(value: List<MarkupLayer>) {
            value.forEach {
                it.graphicsOverlay.popupDefinition = PopupDefinitionFactory.createPopupDefinition(viewModel.getAppContext())
            }
            // Removing the previous overlays first keeps repeated emissions from stacking
            // duplicate overlays.
            viewModel.markupOverlays?.forEach {
                viewModel.removeGraphicsOverlay(it)
            }
            val overlays = value.map { it.graphicsOverlay }
            viewModel.markupOverlays = overlays
            // Inserting by index puts the markup overlays at the start of both lists, in the order
            // of the emitted layers.
            overlays.forEachIndexed { index, graphicsOverlay ->
                viewModel.overlays.add(index, graphicsOverlay)
                viewModel.mapView?.graphicsOverlays?.add(index, graphicsOverlay)
            }
            // skip the first emission
            if (initialized) {
                viewModel.viewModelScope.launch { SaveMarkupJob(viewModel).run() }
            } else {
                initialized = true
            }
        }
    }
}
