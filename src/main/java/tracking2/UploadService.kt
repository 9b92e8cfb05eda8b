/*
 * Uploads locally stored tracking data to a tracking service: the latest location goes through
 * upload, and batches of stored track points go through uploadTracks. uploadIfNecessary decides
 * when each runs. It checks authentication and an interval, then uploads the location and a batch
 * of up to 500 points, calling itself again while more points remain. After an aborted batch, or
 * when the caller passes busy, it pings the service instead; if the service is forbidden or lacks
 * the needed capabilities, it disables tracking and emits on uploadEvents. Three flags feed isBusy
 * and block overlapping uploads, and the times of the last uploads throttle repeated calls.
 */
package tracking2

import app.analytics3.UploadEvent
import app.portal.tryLoad
import app.portal.tryAwait
import app.ui.Result
import auth.runWithAuth
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.io.JsonEmbeddedException
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.arcgisruntime.portal.Portal
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import logging.AppLogger
import logging.AppLogger.LogCategory
import preferences.PreferencesHolder
import tracking2.TrackingService.UploadError
import java.time.Duration
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class UploadService(
  val tracksRepository: TrackingService,
  val featureStore: CachedTrackingTable,
  val trackingCallbacks: TrackingManager.TrackingDataSource,
  internal val trackerSettings: PreferencesHolder,
  private val uploadIntervalSetting: () -> Long,
  private val pendingIntervalSetting: () -> Long?,
  private val portalUrl: String,
  scope: CoroutineScope,
) {

  /**
   * Each flag is true only while its own upload is running. isLocationUploadingFlag covers the
   * ping test in uploadIfNecessary.
   */
  private val isLocationUploading = MutableStateFlow(false)
  private val isLocationUploadingFlag = MutableStateFlow(false)
  private val isTracksUploading = MutableStateFlow(false)

  /**
   * Synchronous view of the same three flags that isBusy combines, used for guards inside suspend
   * code.
   */
  private val isUploading: Boolean
    get() = isLocationUploading.value
        || isLocationUploadingFlag.value
        || isTracksUploading.value

  /**
   * Set just before a location save starts, so failed saves also count toward the upload interval.
   */
  private var lastLocationUpload: Calendar? = null
  /**
   * Set before a track upload starts, and cleared to null to force the next uploadIfNecessary past
   * its interval check.
   */
  private var lastTracksUpload: Calendar? = null
  /**
   * Set when a track save is aborted or the ping cannot find the service URL. While it is true,
   * uploadIfNecessary pings instead of uploading.
   */
  private var tracksUploadFailed = false

  /**
   * Shared eagerly with false as its initial value, so it reports a value before any upload has
   * run.
   */
  val isBusy: StateFlow<Boolean> = combine(
    isLocationUploading,
    isLocationUploadingFlag,
    isTracksUploading,
  ) { locationUploading, locationUploadingFlag, tracksUploading ->
    locationUploading || locationUploadingFlag || tracksUploading
  }.stateIn(scope, SharingStarted.Eagerly, false)

  /**
   * A MutableSharedFlow with no replay, so an emit made while nothing collects uploadEvents is not
   * kept for later collectors.
   */
  private val uploadRequests = MutableSharedFlow<Unit>()
  val uploadEvents = uploadRequests.asSharedFlow()

  init {
    scope.launch(Dispatchers.Default) {
      isBusy.collect { }
    }
  }

  /**
   * Each subclass is returned inside Result.Failure to report an outcome, not thrown. For example,
   * CompletedState means the interval has not yet passed.
   */
  open class UploadException: Exception()

  object IdleState : UploadException()
  object InProgressState : UploadException()
  object TrackingDisabledState : UploadException()
  object CompletedState : UploadException()
  object PausedState : UploadException()

  /**
   * uploadIfNecessary maps these to actions. MissingUrl keeps the ping route active, and the other
   * two disable tracking.
   */
  sealed class PingFailure: UploadException() {
    object MissingUrl : PingFailure()
    object UnsupportedService : PingFailure()
    object ServiceForbidden: PingFailure()
  }

  sealed class TracksError: UploadException() {
    data class QueryFailed(val queryError: TrackingResult) : TracksError()
    object AlreadyUploading: TracksError()
    class WrappedError(error: Exception) :TracksError()
    object UploadFailed : TracksError()
  }

  sealed class LocationUploadError: UploadException() {
    object LocationUploadInProgress: LocationUploadError()
    data class UploadLocationFailed(val error: Exception): LocationUploadError()
    data class UploadTracksFailed(val error: TracksError): LocationUploadError()
  }

  var lastUploadedAt: Date? = null
  var lastUploadForced: Boolean = false

  /**
   * Returns the number of points uploaded in one batch, or AlreadyUploading if a batch is already
   * running.
   */
  suspend fun uploadTracks(): Result<Int, TracksError> {
    if (isTracksUploading.value) return Result.Failure(TracksError.AlreadyUploading)

    isTracksUploading.value = true
    // Filled by the callback once the points are read, so their features are closed whether the
    // save succeeds or fails.
    var featuresToClose: List<*>? = null
    val result = performTracksUpload(onFeatures = { features ->
      featuresToClose = features
    })
    // The list is untyped, so only ArcGISFeature entries are closed.
    featuresToClose?.filterIsInstance<ArcGISFeature>()?.forEach {
      it.close()
    }
    isTracksUploading.value = false
    return result
  }

  /**
   * Removes duplicates, reads up to 500 unsent points oldest first, saves them, and then marks the
   * ones that succeeded as uploaded.
   */
  private suspend fun performTracksUpload(onFeatures: (List<*>) -> Unit): Result<Int, TracksError> {

    // filter duplicates
    val removedCount = featureStore.removeDuplicatePoints().getOrDefault(0)
    if (removedCount > 0) {
      AppLogger.log("Filtered $removedCount points", LogCategory.Tracks)
    }

    // query un-uploaded
    val queryParams = QueryParameters().apply {
      orderByFields.add(
        QueryParameters.OrderBy(
          "location_timestamp",
          QueryParameters.SortOrder.ASCENDING
        )
      )
      whereClause = "uploaded = 0"
      // This batch size is why uploadIfNecessary treats a count of 500 as a sign that more points
      // may remain.
      maxFeatures = 500
    }

    val tracks =
      featureStore.fetchTrackPoints(queryParams).getOrElse {
        // These early returns clear the flag themselves, and uploadTracks clears it again.
        isTracksUploading.value = false
        return Result.Failure(TracksError.QueryFailed(it))
      }

    if (tracks.isEmpty()) {
      isTracksUploading.value = false
      return Result.Success(0)
    }

    val startTime = LocalTime.now()
    val uploadResult = tracksRepository.save(tracks)
    val features = tracks.map { it.feature }
    // Handed back before the result is checked, so the caller also closes the features on every
    // failure path below.
    onFeatures(features)

    if (uploadResult.isFailure) {
      val error = uploadResult.exceptionOrNull() as UploadError
      if (error is UploadError.Aborted) {
        // Only an aborted save switches the next uploadIfNecessary call to the ping test.
        tracksUploadFailed = true
      }
      AppLogger.log("Failed to uploadTracks", LogCategory.Tracks)
      when (error) {
        UploadError.Aborted -> logAdditionalInfo("add tracks failed")
        UploadError.TableLoadError -> logAdditionalInfo("load tracks table failed")
        is UploadError.WrappedFailure -> logAdditionalInfo("add tracks failed")
        is UploadError.SingleFailure -> {
          logAdditionalInfo("apply edits to tracks table failed")
          error.deleteError?.run {
            logAdditionalInfo("delete temporary features failed: ${localizedMessage}")
          }
        }
        is UploadError.PairedFailure -> {
          val (uploadResultError, deleteResultError) = error
          uploadResultError?.run {
            logAdditionalInfo("apply edits to tracks table failed: ${localizedMessage}")
          }
          deleteResultError?.run {
            logAdditionalInfo("delete temporary features failed: ${localizedMessage}")
          }
        }
      }
      return Result.Failure(TracksError.UploadFailed)
    }

    val results = uploadResult.getOrThrow()
    val elapsed = Duration.between(startTime, LocalTime.now())
    val successCount = results.count { !it.hasCompletedWithErrors() }
    AppLogger.log("Uploaded $successCount features ($elapsed)", LogCategory.Tracks)
    tracksUploadFailed = false

    // Results are matched to points by index, so a length mismatch must be rejected before the
    // filterIndexed below reads results[index].
    if (results.count() != tracks.count()) {
      AppLogger.log("Upload count mismatch error", LogCategory.Tracks)
      return Result.Failure(TracksError.UploadFailed)
    }

    val uploadedFeatures = tracks.filterIndexed { index, _ ->
      !results[index].hasCompletedWithErrors()
    }

    // A successful mark gives no exception, so error is null and neither branch runs.
    val error = featureStore.markAsUploaded(ArrayList(uploadedFeatures)).exceptionOrNull() as TrackingResult?
    if (error == TrackingResult.TrackingSuccess.INSTANCE) {
      // The store's success result: the points were marked, so the upload carries on.
    } else if (error is TrackingResult.TrackingFailure) {
      val err = error.error
      AppLogger.log("mark local features as uploaded: ${err.localizedMessage}", LogCategory.Tracks)
      return Result.Failure(TracksError.WrappedError(err))
    }

    // Points that succeeded are already marked and will not be sent again. For example, if 497 of
    // 500 succeed, the log reports 3 failed features and the method returns UploadFailed.
    if (successCount < results.count()) {
      val errorsSnapshot = results.mapNotNull { it.error }
      val errorDescription = errorsSnapshot.firstOrNull()?.localizedMessage?.run { ": $this" }.orEmpty()
      AppLogger.log("Failed to upload ${results.count() - successCount} features$errorDescription", LogCategory.Tracks)
      return Result.Failure(TracksError.UploadFailed)
    }

    return Result.Success(results.count())
  }

  /**
   * Checks that the service behind the tracks table can be reached and supports Create, Update and
   * Query. If the request fails without a 403, it falls back to the portal's helper services.
   */
  private suspend fun pingTestTrackingService(): Result<Unit, PingFailure> {
    AppLogger.log("Ping tracking service", LogCategory.Tracks)
    val tracksUrl: String = tracksRepository.tracksTable.uri
    // keeps everything up to and including the last '/'
    val baseUrl = tracksUrl.dropLastWhile { it != '/' }
    if (baseUrl.isEmpty()) return Result.Failure(PingFailure.MissingUrl)
    val portal = Portal(portalUrl, true)
    val request = portal.postRequestAsync(baseUrl)
    val response = request.tryAwait()
    if (response is Result.Success) {
      val capabilitiesKey = "capabilities"
      val capabilities = response.getOrThrow()
      var supported = try {
        // A missing key reads as JSON null, whose text "null" matches none of the names, so the
        // service counts as unsupported. Unparsable text gives null and also counts as
        // unsupported.
        Json.decodeFromString<JsonObject>(capabilities)[capabilitiesKey].toString()
      } catch (e: Exception) {
        null
      }
        ?.run {
          // The three matches ignore case and are checked against the whole capabilities text.
          contains("Create", true)
              && contains("Update", true)
              && contains("Query", true)
        }
        ?: false
      // A successful response ends the test here, and only a failed one can reach the fallback.
      return if (supported) Result.Success(Unit)
      else Result.Failure(PingFailure.UnsupportedService)
    } else if (response is Result.Failure) {
      val error = response.exceptionOrNull()!!
      val state = (error.cause as? JsonEmbeddedException)

      // Only a 403 code embedded in the error cause is reported as forbidden. Any other failure
      // falls through to loading the portal.
      if (state != null && state.code == 403) {
        AppLogger.log("Ping test failed : $state", LogCategory.Tracks)
        return Result.Failure(PingFailure.ServiceForbidden)
      }
    }
    // fallback
    val result = portal.tryLoad()
    // A portal that fails to load is reported as MissingUrl, which keeps tracksUploadFailed set
    // for the next call.
    if (result !is Result.Success) return Result.Failure(PingFailure.MissingUrl)
    val loadedHasService = portal.portalInfo.helperServices.locationTrackingService != null
    return if (loadedHasService) Result.Success(Unit) else Result.Failure(PingFailure.ServiceForbidden)
  }

  @Suppress("SameParameterValue")
  private fun logAdditionalInfo(message: String) =
    AppLogger.log("↓ additional info: $message", LogCategory.Tracks)

  /**
   * Skipped uploads still return Success. A call is skipped when a location upload is already
   * running, or when busy is false and the interval has not passed. For example, with a 60000 ms
   * interval and a last upload 20 s ago, a call with busy false does nothing. The first call
   * starts from millis 0, so it proceeds.
   */
  suspend fun upload(
    location: LocationDataSource.Location,
    type: ActivityType,
    locationId: String,
    busy: Boolean
  ): Result<Unit, out Exception> =
    if (isLocationUploading.value) {
      Result.Success(Unit)
    } else {
      val lastUpload = lastLocationUpload
      val millis = lastUpload?.timeInMillis ?: 0L
      val now = Calendar.getInstance().timeInMillis
      if (!busy && now - millis < uploadIntervalSetting()) {
        Result.Success(Unit)
      } else {
        isLocationUploading.value = true
        lastLocationUpload = Calendar.getInstance()
        val upload = tracksRepository.save(location, type, locationId)
        when (upload) {
          is Result.Success -> {
            AppLogger.log("Updated last known location", LogCategory.Tracks)
          }
          is Result.Failure -> {
            AppLogger.log("Failed to update last known location", LogCategory.Tracks)
          }
        }
        isLocationUploading.value = false
        upload
      }
    }

  /**
   * Returns InProgressState when any upload flag is set and TrackingDisabledState when not
   * authenticated. The other flag skips the interval check and is stored in lastUploadForced on
   * success.
   */
  suspend fun uploadIfNecessary(
    location: LocationDataSource.Location?,
    type: ActivityType,
    locationId: String,
    busy: Boolean,
    other: Boolean
  ): Result<Unit, UploadException> {
    return if (isUploading) {
      Result.Failure(InProgressState)
    } else {
      if (!trackingCallbacks.isAuthenticated()) {
        Result.Failure(TrackingDisabledState)
      } else {
        val lastUpload = lastTracksUpload
        val millis = lastUpload?.timeInMillis ?: 0L
        val currentTime = Calendar.getInstance().timeInMillis
        if (!other) {
          // The settings value wins. Otherwise the interval is 1 minute while charging or charged
          // and 10 minutes otherwise. For example, with no setting, not charging and a last upload
          // 4 minutes ago, 240000 < 600000, so only the location is tried.
          val interval =
            pendingIntervalSetting()
              ?: when (trackingCallbacks.getAuthenticator().state) {
                BatteryState.Charging,
                BatteryState.Charged -> TimeUnit.MINUTES.toMillis(1L)
                else -> TimeUnit.MINUTES.toMillis(10L)
              }

          if (currentTime - millis < interval) {
            if (location != null) {
              // Passed busy as false, so this location upload still obeys its own interval, and
              // its result is ignored.
              upload(location, type, locationId, false)
            }
            return Result.Failure(CompletedState)
          }
        }
        // An earlier aborted save, or a busy caller, sends control to the ping test in the else
        // branch instead.
        if (!tracksUploadFailed && !busy) {
          // uploadStart limits the later count of remaining points to this run.
          val uploadStart = Calendar.getInstance()
          lastTracksUpload = Calendar.getInstance()

          val lastKnown: Result<Int, LocationUploadError> =
            if (isUploading) {
              Result.Failure(LocationUploadError.LocationUploadInProgress)
            } else {
              runWithAuth {
                if (location != null) {
                  // Passed busy as true, so the location is saved regardless of its interval
                  // unless a location upload is already running.
                  upload(location, type, locationId, true).getOrElse {
                    return@runWithAuth Result.Failure(LocationUploadError.UploadLocationFailed(it))
                  }
                }
                val uploadedCount = uploadTracks().getOrElse {
                  return@runWithAuth Result.Failure(LocationUploadError.UploadTracksFailed(it))
                }
                Result.Success(uploadedCount)
              }
            }

          if (lastKnown is Result.Failure) {
            UploadEvent.Failed.track()


            val originalError = lastKnown.exceptionOrNull()!!
            val errorDescription = when(originalError) {
              is LocationUploadError.UploadLocationFailed -> "LKL error: ${originalError.error.localizedMessage}"
              LocationUploadError.LocationUploadInProgress -> "Upload in progress"
              is LocationUploadError.UploadTracksFailed -> "Upload tracks error: ${originalError.error.localizedMessage}"
            }

            AppLogger.log("Failed to upload tracks: $errorDescription", LogCategory.Tracks)
            return Result.Failure(originalError)
          } else {
            UploadEvent.Successful.track()

            val uploadCount = lastKnown.getOrThrow()
            // A batch smaller than the 500 cap means the backlog is drained, and only then is
            // lastUploadedAt updated.
            if (uploadCount < 500) {
              lastUploadedAt = Date()
              lastUploadForced = other

              Result.Success(Unit)
            } else {
              // start again until all on server
              val remainingCount = featureStore.fetchTracksForUploadCount(since = uploadStart)
              if (remainingCount <= 0) Result.Success(Unit) else {
                AppLogger.log("Pending features: $remainingCount", LogCategory.Tracks)
                // Clearing the timestamp makes millis 0, so the recursive call passes its interval
                // check. For example, 1200 pending points are uploaded as 500, 500 and then 200,
                // and the 200 batch ends the recursion.
                lastTracksUpload = null
                uploadIfNecessary(location, type, locationId, false, other = false)
              }
            }
          }
        } else {
          // Raised during the ping so that isBusy and isUploading report work in progress. Both
          // branches lower it before returning or recursing.
          isLocationUploadingFlag.value = true
          val ping = pingTestTrackingService()
          if (ping is Result.Failure) {
            isLocationUploadingFlag.value = false
            val error = ping.exceptionOrNull()!!
            if (error == PingFailure.MissingUrl) {
              tracksUploadFailed = true
            } else if (error == PingFailure.UnsupportedService || error == PingFailure.ServiceForbidden) {
              // A forbidden or unsupported service turns tracking off and notifies uploadEvents
              // collectors.
              trackerSettings.setTrackingDisabled(true)
              uploadRequests.emit(Unit)
            }
            Result.Failure(error)
          } else {
            isLocationUploadingFlag.value = false
            tracksUploadFailed = false
            trackerSettings.setTrackingDisabled(false)
            lastTracksUpload = null
            uploadIfNecessary(location, type,
              locationId, false, other = false)
          }
        }
      }
    }
  }

}
