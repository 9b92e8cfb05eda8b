package dialogs

import androidx.fragment.app.activityViewModels
import com.esri.fieldmaps.R
import com.esri.mapping.MapFragment
import selection.SelectionHolder

/** Opens the pages of a map area screen's bottom sheet. */
class MapAreaNavigator(private val fragment: MapFragment<*>) {

    /**
     * Shows the map area sheet (map_area_picker_navigation) for the screen's map: its view model
     * is handed over through the activity's [SelectionHolder], which the sheet's factory reads.
     */
    fun showMapAreaPicker() {
        val selectionHolder: SelectionHolder by fragment.activityViewModels()
        selectionHolder.setSelected(fragment.viewModel)
        fragment.bottomSheetNavController.showDestination(R.navigation.map_area_picker_navigation)
    }
}

/** The navigator of this map screen's sheet pages. */
fun MapFragment<*>.createNavigator(): MapAreaNavigator = MapAreaNavigator(this)
