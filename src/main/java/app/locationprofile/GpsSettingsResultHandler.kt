/*
 * Suspends on GnssServices.fetchSession with the current continuation, which may yield its result
 * at once or later. A LocationProvider.StartResult.Success switches to the main dispatcher and
 * sets the fragment view model's auto-pan mode to RECENTER; other results are ignored.
 */
package app.locationprofile

import app.location2.GnssServices
import app.location2.LocationProvider
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun handleGpsSettingsResult(fragment: ExtentPickerFragment) {
    when (suspendCoroutineUninterceptedOrReturn<Any?> { GnssServices.fetchSession(it) }) {
        is LocationProvider.StartResult.Success -> withContext(Dispatchers.Main) {
            fragment.viewModel.autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
        }
        else -> {}
    }
}
