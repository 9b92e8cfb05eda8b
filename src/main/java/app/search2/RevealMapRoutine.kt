/*
 * Waits 350 ms before half-expanding the given bottom sheet, suspending the calling coroutine
 * meanwhile.
 */
package app.search2

import com.esri.utilities.bottomsheet.BottomSheetFragment
import kotlinx.coroutines.delay

internal class RevealMapRoutine(private val panel: BottomSheetFragment.SheetController) {
    suspend operator fun invoke() {
        delay(350L)
        panel.halfExpandSheet()
    }
}
