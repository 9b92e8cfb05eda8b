/*
 * Wraps a flow of Features as a flow of TrackPoints. Each collection collects the source again, so
 * nothing is cached between collectors.
 */
package tracking2

import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureMapFlow(private val source: Flow<Feature>) : Flow<TrackPoint> {
    override suspend fun collect(collector: FlowCollector<TrackPoint>) {
        val trackPointCollector = object : FlowCollector<Feature> {
            override suspend fun emit(value: Feature) {
                // Emit suspends until downstream takes the point, so source order is kept.
                collector.emit(TrackPoint(value)
                )
            }
        }
        source.collect(trackPointCollector)
    }
}
