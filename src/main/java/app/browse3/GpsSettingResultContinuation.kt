package app.browse3

import app.util.awaitValue
import app.location2.GnssServices
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.esri.browse.ondemand.DownloadMapAreaFragment

// DownloadMapAreaFragment$onGpsSettingRequestResult$1
internal class GpsSettingResultContinuation(private val downloadMapAreaFragment: DownloadMapAreaFragment) {
	suspend fun run() {
		// First, ensure the location provider is connected
		suspendCoroutineUninterceptedOrReturn<Any?> { GnssServices.fetchSession(it) }

		// Wait until the location provider publishes its state
		GnssServices.locationState.awaitValue()

		// Signal that location has changed
		downloadMapAreaFragment.viewModel.locationChanged.value = true
	}
}
