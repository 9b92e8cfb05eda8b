package app.mapinfo

import com.esri.arcgisruntime.arcgisservices.TimeAware
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.TimeExtent

/**
 * The time slider of a map whose operational layers filter by time. [initialTime] spans the full
 * time extents of those layers; the slider sets [onTimeChanged] to apply a time to the map view.
 */
class TimeSliderState(val initialTime: TimeExtent) {
    var onTimeChanged: ((TimeExtent) -> Unit)? = null

    companion object {
        /** Null when no operational layer of the map filters by time. */
        fun fromMap(map: ArcGISMap): TimeSliderState? {
            val extents = map.operationalLayers.filterIsInstance<TimeAware>()
                .filter { it.isTimeFilteringEnabled }
                .mapNotNull { it.fullTimeExtent }
            if (extents.isEmpty()) return null
            val start = extents.mapNotNull { it.startTime }.minOrNull()
            val end = extents.mapNotNull { it.endTime }.maxOrNull()
            return TimeSliderState(TimeExtent(start, end))
        }
    }
}
