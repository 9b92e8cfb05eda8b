package app.melriria

import androidx.lifecycle.viewModelScope
import app.portal.awaitLoadStatus
import app.portal.getAllLayers
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.floor.FloorFacility
import com.esri.arcgisruntime.mapping.floor.FloorLevel
import com.esri.arcgisruntime.mapping.floor.FloorManager
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.MainViewModel
import analytics.IndoorsMapEvents
import floors.sortedLevels
import geometry.projectOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.location2.GnssServices
import util.floor

class MelriRiaViewModel(val mapViewModel: MainViewModel) {

    /** The loaded floor manager of the current map */
    var floorManager: FloorManager? = null
    var autoZoomDone = false
    var pickerShown = false
    /** The state of the floor picker */
    val pickerState = MutableStateFlow<PanelState>(PanelState.Hidden)
    /** The currently selected level */
    @JvmField val selectedLevel = MutableStateFlow<FloorLevel?>(null)
    /** The currently selected facility */
    val selectedFacility = MutableStateFlow<FloorFacility?>(null)
    @JvmField val selectedFacilityFlow = selectedFacility.asStateFlow()
    /** The floor definition of the current map */
    val floorDefinition = MutableStateFlow<GeoModelFloorDefinition?>(null)

    /** True when the current map has a floor definition. */
    val isMelriRiaEnabled: StateFlow<Boolean> =
        floorDefinition
            .map { it != null }
            .stateIn(mapViewModel.viewModelScope, SharingStarted.Eagerly, false)

    val actions = MelriRiaActions(this)
    @JvmField var visibilityNeedsUpdate = true
    /** Whether the reported floor selects the level; a level the user picks (the feature editor's floor picker) turns it off. */
    @JvmField var autoFloorEnabled = true
    /** Reloads the floors once every floor-aware layer has loaded (each such layer's load status listener). */
    val stateObserver = FloorLayerLoadListener(this)

    init {
        // Each floor-aware layer of a new map gets the state listener (ahead of the reload below), so its later load
        // status changes reload the floor manager too
        mapViewModel.map.observeForever { getFeatureLayersWithFloors().forEach { it.addLoadStatusChangedListener(stateObserver) } }
        // Reload the floor manager whenever the map changes
        mapViewModel.map.observeForever { reloadManager() }
        // Select the level matching the reported vertical order
        mapViewModel.currentFloor.observeForever { if (autoFloorEnabled) selectLevel(it) }

        // Show only the selected level of the selected facility
        selectedLevel
            .distinctUntilChanged(LevelIdMatcher)
            .onEach { newLevel ->
                selectedFacility.value?.levels?.let { levels ->
                    levels.forEach { it.isVisible = it.levelId == newLevel?.levelId }
                }
                // Marks that level visibility changed so it can be reapplied.
                visibilityNeedsUpdate = true
            }
            .launchIn(mapViewModel.viewModelScope)

        // Set initial level when the selected facility changes
        selectedFacilityFlow
            .onEach { newFacility ->
                if (selectedLevel.value?.facility != newFacility) {
                    // The level flow below only changes visibility within the selected facility,
                    // so levels left visible in the previous facility must be hidden here first.
                    hideAllLevels()
                    val levels = newFacility?.sortedLevels()
                    // Prefer the device's current floor while location tracking is on
                    val currFloor: Int? =
                        if (mapViewModel.autoPanMode.value != LocationDisplay.AutoPanMode.OFF) {
                            GnssServices.locationState.value?.floor
                        } else null
                    // Fallback order: the device's floor when tracking is on, then vertical order
                    // 0, then the lowest sorted level. The result is null when the facility is
                    // null or has no levels. For example, with levels at orders -1, 1 and 2 and no
                    // location, level -1 is chosen.
                    selectedLevel.value =
                        currFloor?.let { fl -> levels?.find { fl == it.verticalOrder } }
                            ?: levels?.find { 0 == it.verticalOrder }
                                    ?: levels?.firstOrNull()
                }
                // A facility without an id is treated like no facility, so the level is cleared
                // and the picker hidden.
                if (newFacility?.facilityId == null) {
                    selectedLevel.value = null
                    pickerState.value = PanelState.Hidden
                }
                if (newFacility?.levels?.isEmpty() ?: true) {
                    // No levels on a facility / clear facility
                    pickerState.value = PanelState.Hidden
                } else {
                    // Assigning the current value to a StateFlow emits nothing, so only a hidden
                    // picker changes state, moving to Collapsed.
                    when (pickerState.value) {
                        // Picker shown for first time
                        PanelState.Hidden -> pickerState.value = PanelState.Collapsed
                        // Was shown, didnt change
                        else -> pickerState.value = pickerState.value
                    }
                }
            }
            .launchIn(mapViewModel.viewModelScope)

        // Set visible when visibility changes
        mapViewModel.layerVisibilityChanged
            .onEach {
                // If any floor-aware layer is visible, the facility is recomputed, and
                // updateSelectedFacility still applies its own scale check. Otherwise the facility
                // is cleared.
                if (getFeatureLayersWithFloors().any { it.isVisible }) {
                    updateSelectedFacility()
                } else {
                    selectedFacility.value = null
                }
            }
            .launchIn(mapViewModel.viewModelScope)
    }

    /**
     * Levels are compared by levelId, so re-emitting the same level, even as another object, does
     * not redo visibility. Two nulls count as equal.
     */
    private object LevelIdMatcher : Function2<FloorLevel?, FloorLevel?, Boolean> {
        override fun invoke(old: FloorLevel?, new: FloorLevel?): Boolean =
            old?.levelId == new?.levelId
    }

    fun updateSelectedFacility() {
        if (!isMelriRiaEnabled.value) {
            selectedFacility.value = null
            return
        }
        // Once autoZoomDone is set, panning or visibility changes no longer switch the facility
        // automatically.
        if (autoZoomDone) {
            return
        }

        val mapView = mapViewModel.mapView ?: return
        // When every floor-aware layer is hidden or out of scale range, no facility is selected,
        // even if one is in view.
        if (getFeatureLayersWithFloors().none {
                it.isVisible && it.isVisibleAtScale(mapView.mapScale)
            }) {
            selectedFacility.value = null
            // No floor-aware layer visible at this scale
            return
        }

        val visibleArea = mapView.visibleArea ?: return
        val visExtent = visibleArea.extent
        // The center of the visible area
        val focusPoint = visExtent?.center ?: return

        // Find current facility
        val newFacility =
            floorManager?.facilities.orEmpty()
                // Get visible facilities
                .mapNotNull { facility ->
                    val facGeom = facility.geometry ?: return@mapNotNull null

                    // Project the facility's geometry into the visible area's SR
                    val facilityExtent =
                        GeometryEngine.project(facGeom, visibleArea.spatialReference).extent

                    // Facilities without levels are never chosen. The test uses the projected
                    // extent, a bounding box, so a facility whose box touches the view counts even
                    // if its shape does not.
                    if (facility.levels.isNotEmpty() &&
                        GeometryEngine.intersects(visibleArea, facilityExtent)
                    ) {
                        facility
                    } else {
                        null
                    }
                }
                // Nearest to camera center
                .sortedWith(FacilityDistanceComparator(focusPoint))
                // The nearest
                .firstOrNull()

        if (newFacility != selectedFacility.value) selectedFacility.value = newFacility
    }

    fun getFeatureLayersWithFloors(): List<FeatureLayer> =
        mapViewModel.map.value?.getAllLayers().orEmpty()
            .filterIsInstance<FeatureLayer>()
            .filter { it.floorDefinition != null }

    fun hideAllLevels() {
        floorManager?.facilities?.forEach { fac ->
            fac.levels.forEach { level ->
                level.isVisible = false
            }
        }
    }

    /**
     * Orders facilities by distance from their geometry to the view center. A facility without
     * geometry, or one the point cannot be projected into, gets Double.MAX_VALUE and sorts last.
     */
    private class FacilityDistanceComparator(private val point: Point) :
        Comparator<FloorFacility> {
        override fun compare(a: FloorFacility, b: FloorFacility): Int {
            val aDistance = a.geometry?.let {
                if (point.spatialReference == it.spatialReference) {
                    GeometryEngine.nearestCoordinate(it, point).distance
                } else {
                    val prjPt = point.projectOrNull(it.spatialReference) as Point?
                        ?: return@let Double.MAX_VALUE
                    GeometryEngine.nearestCoordinate(it, prjPt).distance
                }
            } ?: Double.MAX_VALUE
            val bDistance = b.geometry?.let {
                if (point.spatialReference == it.spatialReference) {
                    GeometryEngine.nearestCoordinate(it, point).distance
                } else {
                    val prjPt = point.projectOrNull(it.spatialReference) as Point?
                        ?: return@let Double.MAX_VALUE
                    GeometryEngine.nearestCoordinate(it, prjPt).distance
                }
            } ?: Double.MAX_VALUE

            return compareValues(aDistance, bDistance)
        }
    }

    /**
     * The floorManager field is set only after loading succeeds, so other methods never see an
     * unloaded manager. A failed load clears all floor state, just as a map without a manager
     * does.
     */
    fun reloadManager() {
        val map = mapViewModel.map.value ?: return
        // The floor definition is published before loading, so isMelriRiaEnabled can be true
        // while floorManager is still null.
        floorDefinition.value = map.floorDefinition
        val manager = map.floorManager
        if (manager != null) {
            mapViewModel.viewModelScope.launch {
                try {
                    manager.awaitLoadStatus()
                    floorManager = manager
                    hideAllLevels()
                    // A kept facility and level emit nothing, so the selected level is shown again here.
                    selectedLevel.value?.isVisible = true
                    updateSelectedFacility()
                    // pickerShown ensures the indoors event is reported at most once for this
                    // instance, even across map changes.
                    if (isMelriRiaEnabled.value && !pickerShown) {
                        IndoorsMapEvents(map).track(mapViewModel.viewModelScope)
                        pickerShown = true
                    }
                } catch (e: Exception) {
                    floorManager = null
                    floorDefinition.value = null
                    selectedFacility.value = null
                    selectedLevel.value = null
                }
            }
        } else {
            floorManager = null
            floorDefinition.value = null
            selectedFacility.value = null
            selectedLevel.value = null
        }
    }

    /**
     * A level the user picks in the floor picker keeps the facility from changing by itself and
     * expands the picker, which opens the floor's details.
     */
    fun onUserSelectedFloor() {
        autoZoomDone = true
        pickerState.value = PanelState.Expanded
    }

    /**
     * newLevel is matched against verticalOrder. With no selected facility or no matching level,
     * the current selection stays unchanged.
     */
    fun selectLevel(newLevel: Int) {
        val selFacility = selectedFacilityFlow.value
        selFacility?.levels?.let { floorLevels ->
            floorLevels.find { it.verticalOrder == newLevel }?.let { level ->
                selectedLevel.value = level
            }
        }
    }
}
