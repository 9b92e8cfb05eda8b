/*
 * Runs the optional location upload and the tracks upload concurrently, then merges them into one
 * result where a location failure wins over a tracks failure.
 */
package tracking2

import app.ui.Result
import com.esri.arcgisruntime.location.LocationDataSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.uploadLocationAndTracks(
  location: LocationDataSource.Location?,
  tracker: ActivityType,
  uploader: UploadService,
  trackId: String
): Result<Unit, LocationUploadError> {
  // With no location, an already-completed success lets the later await treat both cases the same
  // way.
  val lastKnownLocationResultDeferred =
    location?.let {
      async {
        uploader.uploadLocation(it, tracker, trackId, immediately = true)
      }
    }
      ?: CompletableDeferred(Result.Success(Unit))

  val uploadResultDeferred = async { uploader.uploadTracks() }

  val locationResult = lastKnownLocationResultDeferred.await()
  val tracksResult = uploadResultDeferred.await()

  // Both uploads are awaited before this check, so tracks are still uploaded even when the
  // location upload failed.
  if (locationResult is Result.Failure) {
    return Result.Failure(LocationUploadError.LocationFailure(locationResult.exception))
  }

  return when (tracksResult) {
    is Result.Success -> Result.Success(tracksResult.value)
    is Result.Failure -> Result.Failure(LocationUploadError.TracksUploadFailure(tracksResult.exception as TracksError))
  }
}
