/*
 * Asks the host to clear focus, then navigates the bottom sheet controller along the action to the
 * favorites details fragment.
 */
package app.search2

import androidx.navigation.ActionOnlyNavDirections
import com.esri.fieldmaps.R.id as ViewIds
import com.esri.fieldmaps.search.PlaceSearchFragment

internal class SetupSearchRoutine(private val host: PlaceSearchFragment) {
    suspend operator fun invoke() {
        host.clearFocusAfterDelay()
        val coroutine = host.bottomSheetHelper
        coroutine?.let {
            val pointFeature = coroutine.sheetController
            // If the helper or controller is null, nothing navigates and no error is raised.
            if (pointFeature != null) {
                val configurationCode = ActionOnlyNavDirections(ViewIds.action_placeSearchFragment_to_favoritesDetailsFragment)
                pointFeature.navigateTo(configurationCode, false)
            }
        }
    }
}
