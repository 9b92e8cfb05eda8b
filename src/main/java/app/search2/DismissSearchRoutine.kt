/*
 * Asks the host to clear focus, then sends a back press to its sheet controller when both helper
 * and controller exist.
 */
package app.search2

import com.esri.fieldmaps.search.PlaceSearchFragment

internal class DismissSearchRoutine(private val host: PlaceSearchFragment) {
    suspend operator fun invoke() {
        host.clearFocusAfterDelay()
        host.bottomSheetHelper?.sheetController?.let { controller ->
            controller.onBackPressed(true)
        }
    }
}
