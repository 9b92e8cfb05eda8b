/*
 * Reports indoor-map analytics for one ArcGISMap under the "Indoors" category. It sends an open
 * event, then facility and level statistics from the floor manager, then counts of editable
 * feature layers grouped by whether they have a floor definition and by geometry type. The
 * facility part runs at once inside track. The layer counts are sent from a coroutine launched in
 * the caller's scope, which collects layerVisibilityFlow.
 */
package analytics

import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.mapping.ArcGISMap
import app.loading.layerVisibilityFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.portal.getFeatureLayers
import app.analytics4.ActionTrackable
import app.analytics4.Analytics
import app.analytics2.MapOpenEvent

data class IndoorsMapEvents(
    val map: ArcGISMap
): ActionTrackable {
    override fun getCategory() = "Indoors"
    override fun getAction() = ""

    /** Tracks facility and floor counts of the map and the floor awareness of its editable layers. */
    fun track(scope: CoroutineScope) {
        MapOpenEvent.IndoorsMap.track()

        val floorManager = map.floorManager
        // When the map has no floor manager, no facility or floor statistic is sent.
        if (floorManager != null) {
            Analytics.track(category, "Number of facilities", null, floorManager.facilities.size.toFloat())

            // There is one entry per facility, so facilities with 2, 3 and 7 levels give a max of
            // 7, a min of 2 and an average of 4.0.
            val levelCounts = floorManager.facilities.map { it.levels.size }
            // On an empty list, maxOrNull and minOrNull return null, so no max or min event is
            // sent, although a facility count of 0 is still sent.
            levelCounts.maxOrNull()?.let {
                Analytics.track(category, "Max number of floors", null, it.toFloat())
            }
            levelCounts.minOrNull()?.let {
                Analytics.track(category, "Min number of floors", null, it.toFloat())
            }
            // This guard is needed because average() of an empty list gives NaN.
            if (levelCounts.isNotEmpty()) {
                val avg = levelCounts.average()
                Analytics.track(category, "Avg number of floors", null, avg.toFloat())
            }
        }

        // The editable layers are chosen once here, and every later emission recounts this same
        // list.
        val editableLayers = map.getFeatureLayers().filter { layer ->
            layer.featureTable.isEditable
        }
        // With no editable layer, no coroutine is launched and no layer-count events are sent.
        if (editableLayers.isEmpty()) return

        // track returns before any layer counts are sent, and collection lasts as long as the
        // caller's scope or the flow.
        scope.launch {
            // Each true emission rebuilds the counts from zero and sends all six events again. A
            // false emission sends nothing.
            layerVisibilityFlow(editableLayers, scope, true)
                .collect { editable ->
                    if (editable) {
                        // Counts per geometry type: [point, polyline, polygon]
                        val floorAwareCounts = IntArray(3)
                        val notFloorAwareCounts = IntArray(3)

                        for (layer in editableLayers) {
                            // A layer counts as floor-aware only when floorDefinition is non-null.
                            // arr refers to one of the two arrays, so the increment below lands in
                            // the chosen array.
                            val arr = if (layer.floorDefinition !=  null) {
                                floorAwareCounts
                            } else {
                                notFloorAwareCounts
                            }

                            // Layers of any other geometry type, such as multipoint, are counted
                            // in neither array.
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

                        // All six values are sent every time, zeros included.
                        Analytics.track(category, "Floor-aware point", null, floorAwareCounts[0].toFloat())
                        Analytics.track(category, "Floor-aware polyline", null, floorAwareCounts[1].toFloat())
                        Analytics.track(category, "Floor-aware polygon", null, floorAwareCounts[2].toFloat())
                        Analytics.track(category, "Not-floor-aware point", null, notFloorAwareCounts[0].toFloat())
                        Analytics.track(category, "Not-floor-aware polyline", null, notFloorAwareCounts[1].toFloat())
                        Analytics.track(category, "Not-floor-aware polygon", null, notFloorAwareCounts[2].toFloat())
                    }
                }
        }
    }
}
