package app.markup

import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment
import kotlinx.coroutines.delay

/**
 * A coroutine to restore the soft input mode back to the default 200ms later.
 */
suspend fun restoreSoftInputMode(fragment: MarkupElementEditDetailsFragment, defaultSoftInputMode: Int) {
    // Waits 200 ms before restoring; this throws if the fragment is detached by then.
    delay(200)
    fragment.requireActivity().window.setSoftInputMode(defaultSoftInputMode)
}
