package tracking2

import android.content.SharedPreferences
import app.analytics4.Analytics
import app.featureutils.isGeometryEditable
import app.util.MapUtils
import app.location.floor
import app.portal.addFeatures
import app.portal.applyEdits
import app.portal.deleteFeatures
import app.portal.queryFeatures
import app.portal.tryLoad
import app.portal.undoLocalEdits
import app.portal.updateFeatures
import preferences.PreferencesHolder
import app.ui.Result
import app.location.locationSource
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.EditResult
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.tracks.TrackingManager
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import kotlin.math.abs

/**
 * Sends track points and the user's last known location to their feature service tables.
 */
class TrackingService(
    tracksLayerUrl: String,
    lastKnownLocationLayerUrl: String,
    private val userFullName: String,
    private val username: String,
    private val tracksUserSettings: PreferencesHolder,
    private val trackingCallbacks: TrackingManager.TrackingDataSource,
) {
    internal val tracksTable = ServiceFeatureTable(tracksLayerUrl)
    private var currentFeature: ArcGISFeature? = null
    private val lastKnownLocationTable = ServiceFeatureTable(lastKnownLocationLayerUrl)

    // Not every feature layer has `floor` and `level_id` fields, so we must first check
    // to see if they exist before setting their values.
    private val hasFloorField: Boolean
        get() = lastKnownLocationTable.fields.any { it.name == "floor" }

    private val hasLevelIdField: Boolean
        get() = lastKnownLocationTable.fields.any { it.name == "level_id" }

    sealed class TrackingError : Exception() {
        object FeatureMissing : TrackingError()
        object EditFailed : TrackingError()
    }

    sealed class UploadError : Exception() {
        object Aborted : UploadError()
        object TableLoadError : UploadError()
        class WrappedFailure(override val cause: Exception) : UploadError()
        class SingleFailure(val error: Exception, val deleteError: Exception? = null) : UploadError()
        data class PairedFailure(val first: Exception, val second: Exception) : UploadError()
    }

    /**
     * Load the feature holding the last known location of the given user.
     */
    suspend fun loadUser(createdUser: String): ArcGISFeature? {
        // Ensure that the last known location table is loaded.
        lastKnownLocationTable.tryLoad()

        if (lastKnownLocationTable.loadStatus != LoadStatus.LOADED) {
            return null
        }

        // Single quotes in the user name are doubled so the value stays one SQL string literal.
        // Sorting by newest timestamp means that if several rows match, the most recent one is
        // used.
        val params = QueryParameters().apply {
            // Filter by the current user
            whereClause = "created_user = '${createdUser.replace("'", "''")}'"

            // Get the last inserted tracking point.
            orderByFields.add(
                QueryParameters.OrderBy(
                    "location_timestamp",
                    QueryParameters.SortOrder.DESCENDING,
                )
            )
        }

        val foundFeatures = when (val result = lastKnownLocationTable.queryFeatures(params)) {
            is Result.Success -> result.value
            is Result.Failure -> return null
        }

        // The `return` statements inside this block leave loadUser itself. A matching row that
        // fails to load therefore yields null and does not fall through to creating a new row.
        // Only an empty result reaches the creation branch.
        return foundFeatures.filterIsInstance<ArcGISFeature>().firstOrNull()?.run {
            // Load the row to ensure it exists
            tryLoad()

            return if (loadError == null) {
                this
            } else {
                null
            }
        } ?: run {
            // No row exists for this user yet, so create one.
            val feature =
                lastKnownLocationTable.createFeature(
                    mapOf<String, Any?>(
                        "location_timestamp" to Calendar.getInstance(),
                        "activity" to 0,
                        "battery_state" to 0,
                        "app_id" to "fieldmaps",
                    ),
                    null
                )
            // A failed add is rethrown by getOrThrow rather than returned as null, so callers see
            // an exception in that case.
            val res = addFeatures(lastKnownLocationTable, listOf(feature))
            return when (res) {
                is Result.Success -> Result.Success<ArcGISFeature?, Exception>(feature as? ArcGISFeature)
                is Result.Failure -> Result.Failure<ArcGISFeature?, Exception>(res.exception)
            }.getOrThrow()
        }
    }

    /**
     * Save location received from tracking manager. It sends updated position to AGOL service.
     */
    suspend fun save(
        location: LocationDataSource.Location,
        activityType: ActivityType?,
        category: String
    ): Result<Unit, TrackingError> {
        // The loaded feature is cached only when it is non-null, so a missing user is queried
        // again on the next save instead of being remembered as absent.
        val featureToSave = currentFeature ?: run {
            val feature = loadUser(username)
            if (feature != null)
                currentFeature = feature
            feature
        } ?: return Result.Failure(TrackingError.FeatureMissing)

        // A missing or non-Long object id counts as 0 and skips the refresh. Only negative ids,
        // which mark rows created in the local cache, trigger it.
        val id: Long? = featureToSave.attributes[lastKnownLocationTable.objectIdField] as? Long
        if ((id ?:0) < 0) {
            // if the object has a temporary objectid (i.e. what happens if a new row is created in local cache),
            // refresh the object, which will then load in its fresh info from the server
            featureToSave.refresh()
        }
        // This calls the private overload with the resolved feature.
        return save(location, featureToSave, activityType, category)
    }

    /**
     * Write the location into the given feature and apply the edit to the AGOL service.
     */
    private suspend fun save(
        location: LocationDataSource.Location,
        feature: ArcGISFeature,
        activityType: ActivityType?,
        category: String
    ): Result<Unit, TrackingError> {
        val batteryStatus = trackingCallbacks.getAuthenticator()
        val batteryPercentage = batteryStatus.percentFull
        val point =
            location.position.run {
                // Z is removed before projecting to WGS84 so the stored geometry is 2D. Altitude
                // is still read from the original position's z below.
                GeometryEngine.removeZ(this)
            }.run {
                GeometryEngine.project(this, SpatialReferences.getWgs84())
            } as Point
        val timestamp = Calendar.getInstance().apply {
            timeInMillis = MapUtils.adjustWindowsTimestamp(location.timeStamp.timeInMillis)
        }

        // A NaN vertical accuracy is stored as null rather than as NaN.
        val verticalAccuracy =
            if (!location.verticalAccuracy.isNaN()) {
                location.verticalAccuracy
            } else null

        val attributesToSet = mutableMapOf(
            "location_timestamp" to timestamp,
            "horizontal_accuracy" to location.horizontalAccuracy,
            "vertical_accuracy" to verticalAccuracy,
            "speed" to location.velocity,
            "altitude" to location.position.z,
            "course" to location.course,
            "device_id" to (tracksUserSettings.preferences as SharedPreferences).getString(
                "tracking-deviceId", null
            ),
            "activity" to (activityType ?: ActivityType.Unknown).ordinal,
            "battery_state" to batteryStatus.state.ordinal,
            "battery_percentage" to batteryPercentage,
            "location_source" to location.locationSource,
            "session_id" to (tracksUserSettings.preferences as SharedPreferences).getString(
                "tracking-sessionId", null
            ),
            "app_id" to "fieldmaps",
        )

        // The user's full name (`full_name`) is only set if the table has the field.
        if (lastKnownLocationTable.fields.any { it.name == "full_name" }) {
            attributesToSet["full_name"] = userFullName
        }

        // Categories are only set if the service allows it.
        if (lastKnownLocationTable.fields.any { it.name == "category" }) {
            attributesToSet["category"] = category
        }

        // add indoors-related values
        if (location.locationSource == "BLE") {
            location.floor?.let {
                // The floor is written only when the table defines the field, because writing an
                // unknown attribute to the table is avoided.
                if (hasFloorField) attributesToSet["floor"] = it.toInt()
            }
            location.additionalSourceProperties["level_id"]?.toString()?.let {
                if (hasLevelIdField) {
                    attributesToSet["level_id"] = it
                }
            }
        }

        // clear the indoor values before the new ones are applied
        if (hasFloorField) feature.attributes["floor"] = null
        if (hasLevelIdField) feature.attributes["level_id"] = null

        feature.attributes.putAll(attributesToSet)

        // update feature in table so the local cache is updated
        if (feature.isGeometryEditable) {
            // The geometry is only replaced when the feature allows geometry edits. Attribute
            // changes are applied either way.
            feature.geometry = point
        }
        val update = updateFeatures(lastKnownLocationTable, listOf(feature))

        if (update is Result.Failure) {
            // A failed local update is reported as FeatureMissing, the same error as having no row
            // at all.
            return Result.Failure(TrackingError.FeatureMissing)
        }

        return when (val resp = applyEdits(lastKnownLocationTable)) {
            is Result.Success -> {
                // Only the first edit result is inspected, since this path submits a single
                // feature.
                val error = resp.value.firstOrNull()?.error
                if (error != null) {
                    // on these server errors, drop the cached feature so it is loaded again
                    val resetCodes = listOf(1019, 10512)
                    // For the listed server error codes, the cached feature and the table cache
                    // are dropped so the next save reloads or recreates the row. Other errors keep
                    // the cached feature.
                    if (error.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER &&
                        error.errorCode in resetCodes
                    ) {
                        currentFeature = null
                        lastKnownLocationTable.clearCache(false)
                    }
                    Result.Failure(TrackingError.EditFailed)
                } else {
                    Result.Success(Unit)
                }
            }
            is Result.Failure -> {
                // Pending local edits are rolled back when the server call fails, so the next save
                // does not resend stale changes.
                undoLocalEdits(lastKnownLocationTable)
                Result.Failure(TrackingError.EditFailed)
            }
        }
    }

    /**
     * Save already created features locally and sync them to the AGOL service.
     */
    suspend fun save(
        trackPoints: List<TrackPoint>
    ): Result<List<EditResult>, UploadError> {
        // Unlike loadUser, this checks loadError rather than loadStatus.
        tracksTable.tryLoad()

        // return immediately if the table isn't able to load
        if (tracksTable.loadError != null) return Result.Failure(UploadError.TableLoadError)

        val features = trackPoints.map { tp ->
            // The user's full name (`full_name`) is only set if the table has the field.
            val shouldSetFullName = tracksTable.fields.any { it.name == "full_name" }

            val shouldSetCategory = tracksTable.fields.any { it.name == "category" }

            // A missing or unmapped battery_state value falls back to Unknown before its ordinal
            // is stored.
            val batteryState: BatteryState =
                (tp.feature.attributes["battery_state"] as? Int)?.run {
                    BatteryState.map[this]
                } ?: BatteryState.Unknown
            val attributesMap = mutableMapOf<String, Any?>(
                "location_timestamp" to tp.timestamp,
                "activity" to tp.activity.ordinal,
                "horizontal_accuracy" to tp.horizontalAccuracy,
                "vertical_accuracy" to tp.verticalAccuracy,
                "speed" to tp.speed,
                "altitude" to tp.altitude,
                "course" to tp.course,
                "session_id" to tp.sessionId,
                "battery_state" to batteryState.ordinal,
                "battery_percentage" to tp.batteryPercentage,
                "app_id" to "fieldmaps",
                "device_id" to (tracksUserSettings.preferences as SharedPreferences).getString(
                    "tracking-deviceId", null
                ),
                "location_source" to tp.locationSource,
            )

            if (shouldSetFullName) {
                attributesMap["full_name"] = userFullName
            }

            if (shouldSetCategory) {
                attributesMap["category"] = tp.category
            }

            // indoors-related information
            tp.floor?.let { attributesMap["floor"] = it }
            tp.levelId?.let { attributesMap["level_id"] = it }

            // Each track point becomes a new feature built from its own point geometry. Device id
            // is read from current preferences, not from the point.
            return@map tracksTable.createFeature(attributesMap, tp.point)
        }

        val result: Result<List<EditResult>, UploadError> = run {
            // 1. Save the features locally
            val addOrFail = addFeatures(tracksTable, features)
            if (addOrFail is Result.Failure) {
                // If the local add fails, nothing reaches the server and no delete is attempted.
                return@run Result.Failure(UploadError.WrappedFailure(addOrFail.exception))
            }

            // 2. Try to persist to the server
            val successes = when (val applyResult = applyEdits(tracksTable)) {
                is Result.Success -> applyResult.value
                is Result.Failure -> {
                    val applyFailure = applyResult.exception
                    // on failure, eagerly attempt to remove them from the local db
                    val undoEdits = deleteFeatures(tracksTable, features)
                    val res = when (undoEdits) {
                        is Result.Success -> UploadError.SingleFailure(applyFailure)
                        is Result.Failure -> UploadError.PairedFailure(applyFailure, undoEdits.exception)
                    }
                    return@run Result.Failure(res)
                }
            }

            // check server edits for errors
            val failedEditsFeatures = successes.mapIndexedNotNull { index, editResult ->
                // keep the features whose edits completed with errors
                if (editResult.hasCompletedWithErrors()) features[index]
                else null
            }

            // 3. Report points per minute uploaded
            val earliestTimestamp = trackPoints.minByOrNull { it.timestamp }?.timestamp?.toInstant()
            earliestTimestamp?.let {
                val durationInFeed = Duration.between(earliestTimestamp, Instant.now())
                // Uploads taking under one minute are skipped, because toMinutes truncates them to
                // 0. For example, 30 points whose earliest timestamp is 10 minutes old report 3.0
                // points per minute.
                val minToUpload = abs(durationInFeed.toMinutes())
                if (minToUpload != 0L) {
                    val pointsPerMin = trackPoints.size.toFloat() / minToUpload
                    Analytics.track(
                        "uploadedTracksPerMinute",
                        "count", null,
                        pointsPerMin,
                    )
                }
            }
            // 4. Remove the features whose edits failed from the local table
            deleteFeatures(tracksTable, failedEditsFeatures)

            // 5. return the list of edit results
            Result.Success(successes.toList())
        }

        // finally be sure to close out any live `ArcGISFeatures`
        // to ensure that file handles aren't eventually depleted.
        features.filterIsInstance<ArcGISFeature>().forEach {
            it.close()
        }
        return result
    }
}
