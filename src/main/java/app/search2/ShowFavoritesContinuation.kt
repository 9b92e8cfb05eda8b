/*
 * Calls clearFocusAfterDelay, then navigates the bottom sheet to the favorites screen. It stops
 * silently if the helper or its controller is missing.
 */
package app.search2

import androidx.navigation.ActionOnlyNavDirections
import com.esri.fieldmaps.R
import com.esri.fieldmaps.search.PlaceSearchFragment

internal suspend fun PlaceSearchFragment.showFavorites() {
    clearFocusAfterDelay()
    val helper = bottomSheetHelper ?: return
    val controller = helper.sheetController ?: return
    val action = ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_favoritesFragment)
    controller.navigateTo(action, false)
}
