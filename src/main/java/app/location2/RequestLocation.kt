package app.location2

import android.content.Context
import app.ui.Result
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import kotlinx.coroutines.tasks.await

/**
 * Asks the device's location settings whether [request] can be served. A failure carries the
 * settings client's exception (a resolvable one opens the system's turn-on-location prompt);
 * [alwaysShow] says that location is needed to go on, so the prompt is shown every time.
 */
suspend fun requestLocation(context: Context, alwaysShow: Boolean, request: LocationRequest): Result<LocationSettingsResponse, Exception> =
    try {
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(alwaysShow).build()
        Result.Success(LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest).await())
    } catch (e: Exception) {
        Result.Failure(e)
    }
