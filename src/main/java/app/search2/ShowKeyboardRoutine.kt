/*
 * After 350 ms, toggles the soft keyboard through the host context's input method manager, doing
 * nothing when the context is null.
 */
package app.search2

import app.extensions.inputMethodManager
import com.esri.fieldmaps.search.PlaceSearchFragment
import kotlinx.coroutines.delay

internal class ShowKeyboardRoutine(private val host: PlaceSearchFragment) {
    suspend operator fun invoke() {
        delay(350L)
        host.context?.inputMethodManager?.toggleSoftInput(2, 0)
    }
}
