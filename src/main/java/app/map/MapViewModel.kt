package app.map

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import app.editing.CoroutineLauncher
import app.identify2.IdentifyState
import app.identify2.identify
import app.loading.LoadInfo
import app.loading.loadLayer
import app.location2.LocationProviderManager2
import app.portal.MapHelpers
import app.ui.Result
import app.util.flattenLoadables
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.view.MapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import tracking2.TracksLayerHelper

class MapViewModel {

    class TrackLayerVisibilityCollector(
        private val viewModel: app.map.MapViewModel,
        private val state: MapState?
    ) : FlowCollector<Boolean> {
        override suspend fun emit(visible: Boolean) {
            // Only a true emission acts; false is ignored, so the tracks layer is never re-enabled
            // from here.
            if (visible) {
                val visibility = state?.tracksLayerVisibility
                // The saved visibility from the map state is passed along, or null when no state
                // was given.
                viewModel.updateTracksLayer(enabled = false, savedState = visibility)
            }
        }
    }

    class BasemapVisibilityCollector(
        private val tracksLayerHelper: TracksLayerHelper
    ) : FlowCollector<Boolean> {
        override suspend fun emit(visible: Boolean) {
            if (visible) {
                // Hides only the lines sublayer; does nothing when there is no tracks layer or it
                // has no lines layer.
                tracksLayerHelper.tracksLayer?.linesLayer?.isVisible = false
            }
        }
    }

    class BooleanStateCollector(
        private val viewModel: app.map.MapViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.basemapLoaded.value = value
        }
    }

    class LoadingFlagCollector(
        private val viewModel: app.map.MapViewModel
    ) : FlowCollector<LoadInfo?> {
        override suspend fun emit(value: LoadInfo?) {
            // The flag is sticky: once any load reports failed layers it stays true, and later
            // emissions without failures never clear it. A null value leaves it unchanged.
            val current = viewModel.loadingState.value ?: false
            viewModel.loadingState.value = current || (value?.hasFailedLayers ?: false)
        }
    }

    suspend fun launchIdentify(
        scope: CoroutineScope,
        point: Point,
        mapView: MapView,
        onResult: (IdentifyState?) -> Unit
    ) {
        coroutineScope {
            // The job is stored so a pending tap can be tracked, and cleared after identify
            // completes. coroutineScope suspends until this launched job finishes.
            pendingTapJob = CoroutineLauncher.launch(this) {
                val primary = overlayList
                identify(mapView, primary, scope, point, onResult)
                pendingTapJob = null
            }
        }
    }

    private suspend fun loadBasemapLayers(result: Result<MapInfo, MapLoadError>) {
        // Assumes a successful result; any other result throws a ClassCastException here.
        val layers = (result as Result.Success).value.map.basemap.baseLayers
        CoroutineLauncher.layerVisibilityFlow(layers, viewModelScope, false)
            .collect(BooleanStateCollector(this@MapViewModel))
    }

    private suspend fun loadLayers(layers: List<Layer>) {
        val scope = viewModelScope
        // Every nested loadable is loaded separately, while each load still receives the top-level
        // list.
        val allLayers = layers.flatMap { it.flattenLoadables() }

        val state = MapHelpers.createStateFlow(null)
        allLayers.forEach { layer ->
            CoroutineLauncher.launch(scope) {
                loadLayer(layer, layers, state)
            }
        }
        val flow = CoroutineLauncher.toFlow(state)
        // Suspends for as long as the state flow is collected.
        flow.collect(LoadingFlagCollector(this@MapViewModel))
    }

    private suspend fun loadTrackLayersVisibility(
        layers: List<Layer>,
        state: MapState?
    ) {
        CoroutineLauncher.layerVisibilityFlow(layers, viewModelScope, false)
            .collect(TrackLayerVisibilityCollector(this@MapViewModel, state))
    }

    private suspend fun resetLocationProvider() {
        val context = app.location2.GnssServices.applicationContext
        val locationProvider = app.location2.GnssServices.authSession.locationProvider
        // Only this provider type is reset; any other provider is left untouched.
        if (locationProvider is LocationProviderManager2) {
            locationProvider.reset(null)
        }
    }
}
