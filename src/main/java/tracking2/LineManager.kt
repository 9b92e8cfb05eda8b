/*
 * Turns a stream of track points into saved line features, and can rebuild every stored line from
 * the tracks table. processFlow keeps one LineBuilder in lineState across calls, so successive
 * flows extend the same line until queryTracks clears it. queryTracks empties the lines table
 * first, then streams matching points in time order through LineRegenerationJob.
 */
package tracking2

import app.editing.CoroutineLauncher
import app.ui.Result
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.SpatialReference
import java.util.Calendar
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable

class LineManager(
    internal val tracksTable: CachedTrackingTable,
    private val linesTable: TrackingTableHolder,
) {
    /**
     * Null means the next processFlow starts a new LineBuilder; otherwise points keep extending
     * the current one.
     */
    internal var lineState: LineBuilder? = null
    /**
     * process() chains each new run after this job, so runs never overlap.
     */
    internal var processJob: Job? = null
    internal var pendingJob: Job? = null
    @JvmField internal var lastSample: TrackPoint? = null

    sealed class LineManagerError : Exception() {
        object QueryFailed : LineManagerError()
        object InvalidResult : LineManagerError()
    }

    suspend fun processFlow(
        collector: Flow<TrackPoint>,
        spatialReference: SpatialReference?
    ) {
        // Returns before any work when there is no reference or its unit is not linear, such as an
        // angular geographic one.
        val unit = spatialReference?.unit as? LinearUnit ?: return
        val activeLine = lineState ?: LineBuilder(linesTable, spatialReference).also { lineState = it }
        // The collector gets this shared mutable flag and may update it. It starts from the
        // current line's activity.
        val isInVehicle = BooleanRef()
        isInVehicle.element = activeLine.activity == ActivityType.Automotive
        collector.collect(TrackPointCollector<TrackPoint>(this, unit, activeLine, isInVehicle))
        // Points still held in the builder when the flow ends are saved here. Nothing is saved for
        // an empty geometry or a null activity.
        val geometry = activeLine.builder.toGeometry()
        if (!geometry.isEmpty) {
            activeLine.activity?.let { activeLine.saveFeature(geometry, it) }
        }
    }

    suspend fun queryTracks(
        since: Calendar,
        to: Calendar?,
        filterAccuracy: Boolean
    ): Result<Unit, LineManagerError> {
        // On failure nothing else runs. The lines table is emptied before regeneration so rebuilt
        // lines are not added next to the old ones.
        val linesResult = linesTable.table.deleteAll()
        if (linesResult is Result.Failure) return Result.Failure(LineManagerError.QueryFailed)
        // The lines are rebuilt by a new builder: the kept one holds the wiped line's feature and points.
        lineState = null
        val queryConditions = mutableListOf<String>()
        if (filterAccuracy)
            // The trailing " AND " joins straight onto the timestamp condition, because the parts
            // are joined with no separator.
            queryConditions +=
                "(horizontal_accuracy <= 10 OR (horizontal_accuracy <= 25 AND (speed IS NOT NULL OR course IS NOT NULL)) OR (speed IS NOT NULL AND course IS NOT NULL)) AND "
        val sinceString = CoroutineLauncher.formatTimestamp(since)
        // With an end date, SQL between includes both bounds. Without one, only points strictly
        // after since match.
        if (to != null) queryConditions +=
            "location_timestamp between timestamp '$sinceString' and timestamp '${CoroutineLauncher.formatTimestamp(to)}'"
        else queryConditions +=
            "location_timestamp >  timestamp '$sinceString'"
        val whereClause = queryConditions.joinToString(separator = "")
        val queryParameters = QueryParameters().apply {
            this.whereClause = whereClause
            // Points must arrive oldest first so lines are built in time order.
            orderByFields.add(
                QueryParameters.OrderBy(
                    "location_timestamp",
                    QueryParameters.SortOrder.ASCENDING
                )
            )
        }
        val result = tracksTable.fetchTrackPoints(queryParameters)
        // Any result other than Success becomes InvalidResult, and the lines table stays empty.
        return if (result !is Result.Success) Result.Failure(LineManagerError.InvalidResult)
        else withContext(Dispatchers.Default) {
            // Because the flow is cancellable, cancelling the caller stops regeneration between
            // points.
            LineRegenerationJob(this@LineManager, result.value.asFlow().cancellable()).run()
            Result.Success(Unit)
        }
    }

}
