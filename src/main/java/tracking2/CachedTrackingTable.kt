/*
 * Stores device location fixes as track points in a geodatabase feature table and maintains them
 * for upload and cleanup. Reads go through the CachedFeatureTable wrapper, while add, update and
 * delete go through the shared portal helpers on the underlying table. save projects a fix to
 * WGS84 and adds it with uploaded set to 0. An upload flow can count pending points, fetch them
 * with fetchTrackPoints, then flag them with markAsUploaded. Query and edit failures come back as
 * Result.Failure, except in fetchTracksForUploadCount, which reports 0.
 */
package tracking2

import app.featureutils.AppHelpers
import app.editing.CoroutineLauncher
import app.location.floor
import app.location.locationSource
import app.portal.addFeatures
import app.portal.deleteFeatures
import app.portal.updateFeatures
import app.ui.Result
import app.util.MapUtils
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.location.LocationDataSource
import java.util.Calendar

class CachedTrackingTable(table: GeodatabaseFeatureTable) {

    val cachedFeatureTable = CachedFeatureTable(table)

    /**
     * Wraps each queried feature in a TrackPoint, keeping the query's order; a failed query's
     * exception is passed through unchanged.
     */
    suspend fun fetchTrackPoints(queryParameters: QueryParameters): Result<List<TrackPoint>, TrackingResult> {
        return when (val queryResult = cachedFeatureTable.query(queryParameters)) {
            is Result.Success -> {
                val features = queryResult.value
                val mapped = features.map { feature -> TrackPoint(feature) }
                Result.Success(mapped)
            }
            is Result.Failure -> {
                Result.Failure(queryResult.exception)
            }
        }
    }

    suspend fun fetchTracksForUploadCount(
        since: Calendar?,
    ): Long {
        // With since null, every point not yet uploaded is counted; otherwise only those recorded
        // at or before since, with the bound inclusive.
        val filter = if (since == null) {
            "uploaded = 0"
        } else {
            "uploaded = 0 and location_timestamp <= timestamp '${CoroutineLauncher.formatTimestamp(since)}'"
        }
        val queryParameters = QueryParameters()
        queryParameters.whereClause = filter

        // A failed count query is reported as 0, so callers see the same value for a failure as
        // for nothing pending.
        return when (val queryResult = cachedFeatureTable.queryCount(queryParameters)) {
            is Result.Success -> queryResult.value
            is Result.Failure -> 0L
        }
    }

    /**
     * Sets uploaded to 1 in each feature's attributes before sending one batch update. On success
     * the count is the number of points passed in, so three points give Success(3).
     */
    suspend fun markAsUploaded(trackPoints: ArrayList<TrackPoint>): Result<Int, TrackingResult> {
        val features = trackPoints.map {
            val feature = it.feature
            feature.attributes["uploaded"] = 1
            feature
        }
        return when (val updateResult = updateFeatures(cachedFeatureTable.table, features)) {
            is Result.Success -> Result.Success(features.size)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(updateResult.exception))
        }
    }

    suspend fun removeDuplicatePoints(): Result<Int, TrackingResult> {
        // The object id field name is read from the table rather than assumed, since the subquery
        // must select that same column.
        val primaryKey = cachedFeatureTable.table.objectIdField
        // select every point except the most accurate one for each location_timestamp
        val whereClause = "$primaryKey not in (" +
            "select $primaryKey from (" +
            "select $primaryKey, location_timestamp, min(horizontal_accuracy) from trackpoints group by location_timestamp" +
            ")" +
            ")"

        val queryParameters = QueryParameters()
        // Following the comment above, if three fixes share one location_timestamp with accuracies
        // 5, 8 and 12, the intent is to keep the 5 m fix and delete two, returning 2.
        queryParameters.whereClause = whereClause

        // query
        val featureQueryResult = when (val queryResult = cachedFeatureTable.query(queryParameters)) {
            is Result.Success -> queryResult.value
            is Result.Failure -> return Result.Failure(queryResult.exception)
        }

        // The returned count is the number of features the duplicate query matched.
        val features = featureQueryResult.toList()
        return when (val deleteResult = deleteFeatures(cachedFeatureTable.table, featureQueryResult)) {
            is Result.Success -> Result.Success(features.size)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(deleteResult.exception))
        }
    }

    /**
     * Matches only points already uploaded and strictly older than the cutoff, with maxFeatures
     * limiting each request to batchSize; the Int returned is whatever AppHelpers.queryAllFeatures
     * yields for these parameters.
     */
    suspend fun removeUploadPointsOlderThan(removeBeforeDate: Calendar, batchSize: Int): Result<Int, TrackingResult> {
        val removeBefore = CoroutineLauncher.formatTimestamp(removeBeforeDate)
        val whereClause =
            "uploaded = 1 and location_timestamp < timestamp '$removeBefore'"
        val queryParameters = QueryParameters().apply {
            this.whereClause = whereClause
            this.maxFeatures = batchSize
        }

        return when (val queryResult = AppHelpers.queryAllFeatures(cachedFeatureTable.table, queryParameters)) {
            is Result.Success -> Result.Success(queryResult.value)
            is Result.Failure -> Result.Failure(TrackingResult.TrackingFailure(queryResult.exception))
        }
    }

    suspend fun save(
        locationSnapshot: LocationDataSource.Location,
        activityType: ActivityType,
        workId: String,
        batteryInformation: BatteryInformation,
        userSelectedActivity: String,
    ): Result<TrackPoint, Exception> {
        val batteryStateOrdinal = batteryInformation.state.ordinal

        // Transform coordinates to WGS_84 if needed
        val ngLocation = GeometryEngine.removeZ(locationSnapshot.position)

        // Z is removed before projecting, so the stored point is 2D; altitude is kept separately
        // below, read from the original position's z.
        val location = GeometryEngine.project(ngLocation, SpatialReferences.getWgs84()) as Point

        // A NaN vertical accuracy is stored as null. Every new point starts with uploaded 0, so
        // the pending upload count includes it.
        val trackPointAttributes = mutableMapOf<String, Any?>(
            "location_timestamp" to Calendar.getInstance().apply {
                // The fix's own timestamp, adjusted by MapUtils.adjustWindowsTimestamp, is stored,
                // not the time of saving.
                timeInMillis = MapUtils.adjustWindowsTimestamp(locationSnapshot.timeStamp.timeInMillis)
            },
            "horizontal_accuracy" to locationSnapshot.horizontalAccuracy,
            "vertical_accuracy" to if (locationSnapshot.verticalAccuracy.isNaN()) null else locationSnapshot.verticalAccuracy,
            "speed" to locationSnapshot.velocity,
            "altitude" to locationSnapshot.position.z,
            "course" to locationSnapshot.course,
            "session_id" to workId,
            "activity" to activityType.ordinal,
            "battery_state" to batteryStateOrdinal,
            "battery_percentage" to batteryInformation.percentFull,
            "location_source" to locationSnapshot.locationSource,
            "app_id" to "fieldmaps",
            "uploaded" to 0,
            "category" to userSelectedActivity,
        )

        // If its BLE aka location_source is BLE
        if (locationSnapshot.locationSource == "BLE") {
            // Floor and level_id are written only for BLE fixes and only when present; the floor
            // is converted to Int.
            locationSnapshot.floor?.let { trackPointAttributes["floor"] = it.toInt() }

            when (val levelId = locationSnapshot.additionalSourceProperties["level_id"]?.toString()) {
                null -> {}
                else -> trackPointAttributes["level_id"] = levelId
            }
        }

        // On success the returned TrackPoint wraps the same feature instance that was added to the
        // table.
        val newFeature = cachedFeatureTable.table.createFeature(trackPointAttributes, location)
        val newFeatures = listOf(newFeature)
        return when (val addResult = addFeatures(cachedFeatureTable.table, newFeatures)) {
            is Result.Success -> Result.Success(TrackPoint(newFeature))
            is Result.Failure -> Result.Failure(addResult.exception)
        }
    }
}
