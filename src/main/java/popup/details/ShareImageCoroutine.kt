/*
 * Starts sharing a popup image by running the share-intent step on the IO dispatcher. Its Boolean
 * result is not used here, so callers receive no success signal.
 */
package popup.details

import kotlinx.coroutines.withContext
import com.esri.popupui.details.PopupMediaFragment
import kotlinx.coroutines.Dispatchers
import popup.elements.ImagePopupElementItem

class ShareImageCoroutine(
    private val fragment: PopupMediaFragment,
    private val mediaModel: ImagePopupElementItem
) {
    suspend fun run() {
        val context = fragment.requireContext()
        withContext(Dispatchers.IO) {
            ShareImageIntentCoroutine(context, fragment, mediaModel).run()
        }
    }
}
