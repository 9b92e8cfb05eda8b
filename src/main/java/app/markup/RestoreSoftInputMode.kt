/*
 * Waits 200 ms, then applies the given soft-input mode to the fragment's activity window, which
 * requires the fragment to be attached.
 */
package app.markup

import com.esri.fieldmaps.markup.MarkupLayersFragment
import kotlinx.coroutines.delay

internal suspend fun restoreSoftInputModeAfterDelay(fragment: MarkupLayersFragment, softInputMode: Int) {
    delay(200)
    fragment.requireActivity().window.setSoftInputMode(softInputMode)
}
