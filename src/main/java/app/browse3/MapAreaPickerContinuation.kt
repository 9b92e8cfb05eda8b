package app.browse3

import com.esri.browse.ondemand.DownloadMapAreaFragment
import com.esri.fieldmaps.R
import kotlinx.coroutines.delay

// DownloadMapAreaFragment$showMapAreaPicker$1
internal class MapAreaPickerContinuation(private val downloadMapAreaFragment: DownloadMapAreaFragment) {
	suspend fun run() {
		// Short wait before opening the map area picker
		delay(100L)

		// Navigation opens only after the 100 ms suspension. Delay does not block the thread while
		// waiting.
		downloadMapAreaFragment.openMapPanel(R.navigation.map_area_picker_navigation)
	}
}
