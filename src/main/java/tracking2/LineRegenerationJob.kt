/*
 * Feeds track points to the line manager, tagged with the tracks table's spatial reference.
 */
package tracking2

import kotlinx.coroutines.flow.Flow

class LineRegenerationJob(
    private val regenerator: LineManager,
    private val features: Flow<TrackPoint>) {

    suspend fun run() {
        // The reference is read afresh on each run, before processing starts.
        val tracksSpatialReference = regenerator.tracksTable.cachedFeatureTable.table.spatialReference
        regenerator.processFlow(features, tracksSpatialReference)
    }
}
