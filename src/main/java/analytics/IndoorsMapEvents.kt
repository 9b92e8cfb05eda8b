package analytics

import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.mapping.ArcGISMap
import editing.layersAreEditableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maps.getFeatureLayers
import app.analytics4.ActionTrackable
import app.analytics4.Analytics
import app.analytics2.MapOpenEvent

/**
 * Only the map is held; counts are read fresh on each call to track.
 */
data class IndoorsMapEvents(
    val map: ArcGISMap
): ActionTrackable {
    override val category: String = "Indoors"
    /**
     * Every event below passes its own action name, so this one is left empty.
     */
    override val action: String = ""

    /** Tracks facility and floor counts of the map and the floor awareness of its editable layers. */
    fun track(scope: CoroutineScope) {
        MapOpenEvent.IndoorsMap.track()

        val floorManager = map.floorManager
        if (floorManager != null) {
            Analytics.trackEvent(category, "Number of facilities", number = floorManager.facilities.size.toFloat())

            // One entry per facility; if there are no facilities the list is empty and no min, max
            // or average event is sent.
            val levelCounts = floorManager.facilities.map { it.levels.size }
            levelCounts.maxOrNull()?.let {
                Analytics.trackEvent(category, "Max number of floors", number = it.toFloat())
            }
            levelCounts.minOrNull()?.let {
                Analytics.trackEvent(category, "Min number of floors", number = it.toFloat())
            }
            if (levelCounts.isNotEmpty()) {
                // For example, facilities with 2, 3 and 6 levels give 11 / 3, about 3.67.
                val avg = levelCounts.average()
                Analytics.trackEvent(category, "Avg number of floors", number = avg.toFloat())
            }
        }

        val editableLayers = map.getFeatureLayers().filter { layer ->
            layer.featureTable.isEditable
        }
        // With no editable layers there is nothing to count, so no collector is started.
        if (editableLayers.isEmpty()) return

        scope.launch {
            // The flow is collected for as long as scope lives, so the six counts below are sent
            // again each time it emits true; a false emission sends nothing.
            editableLayers.layersAreEditableFlow(scope, true)
                .collect { editable ->
                    if (editable) {
                        // Counts per geometry type: [point, polyline, polygon]
                        val floorAwareCounts = IntArray(3)
                        val notFloorAwareCounts = IntArray(3)

                        for (layer in editableLayers) {
                            // A layer counts as floor-aware only when it has a floor definition,
                            // and each layer lands in exactly one of the two arrays.
                            val arr = if (layer.floorDefinition !=  null) {
                                floorAwareCounts
                            } else {
                                notFloorAwareCounts
                            }

                            // Layers of other geometry types, such as multipoint, are still
                            // editable but are counted nowhere.
                            when (layer.featureTable.geometryType) {
                                GeometryType.POINT -> {
                                    arr[0]++
                                }
                                GeometryType.POLYLINE -> {
                                    arr[1]++
                                }
                                GeometryType.POLYGON -> {
                                    arr[2]++
                                }
                                else -> {
                                    // no-op
                                }
                            }
                        }

                        Analytics.trackEvent(category, "Floor-aware point", number = floorAwareCounts[0].toFloat())
                        Analytics.trackEvent(category, "Floor-aware polyline", number = floorAwareCounts[1].toFloat())
                        Analytics.trackEvent(category, "Floor-aware polygon", number = floorAwareCounts[2].toFloat())
                        Analytics.trackEvent(category, "Not-floor-aware point", number = notFloorAwareCounts[0].toFloat())
                        Analytics.trackEvent(category, "Not-floor-aware polyline", number = notFloorAwareCounts[1].toFloat())
                        Analytics.trackEvent(category, "Not-floor-aware polygon", number = notFloorAwareCounts[2].toFloat())
                    }
                }
        }
    }
}
