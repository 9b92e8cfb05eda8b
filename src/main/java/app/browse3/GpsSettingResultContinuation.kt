package app.browse3

import app.common.awaitValue
import app.location2.LocationProvider
import com.esri.browse.ondemand.DownloadMapAreaFragment

// DownloadMapAreaFragment$onGpsSettingRequestResult$1
private class GpsSettingResultContinuation(private val downloadMapAreaFragment: DownloadMapAreaFragment) {
	suspend fun run() {
		// First, ensure the location provider is connected
		LocationProvider.fetchSession()

		// Wait until the location provider publishes its state
		LocationProvider.locationState.awaitValue()

		// Signal that location has changed
		downloadMapAreaFragment.viewModel.locationChanged.value = true
	}
}
