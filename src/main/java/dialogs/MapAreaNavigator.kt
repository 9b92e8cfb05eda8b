package dialogs

import app.browse3.MapAreaPickerContinuation
import com.esri.browse.ondemand.DownloadMapAreaFragment

/** Opens the pages of the on-demand area screen's bottom sheet. */
internal class MapAreaNavigator(private val fragment: DownloadMapAreaFragment) {

    /**
     * Shows the map area sheet (map_area_picker_navigation) for the screen's map, as the screen's
     * showMapAreaPicker does (MapAreaPickerContinuation: a short wait, then the map panel).
     */
    suspend fun showMapAreaPicker() {
        MapAreaPickerContinuation(fragment).run()
    }
}

/** The navigator of the on-demand area screen's sheet pages. */
internal fun DownloadMapAreaFragment.createNavigator(): MapAreaNavigator = MapAreaNavigator(this)
