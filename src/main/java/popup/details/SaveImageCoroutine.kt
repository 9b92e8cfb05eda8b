/*
 * Saves a popup image to the device's shared image collection once the fragment's storage
 * permission check passes, then reports the result. Success shows a short snackbar and failure
 * shows an alert. The save runs on the IO dispatcher, while the feedback is shown in the calling
 * coroutine's context.
 */
package popup.details

import app.editing.CoroutineLauncher
import kotlinx.coroutines.withContext
import app.picker.AlertInfo
import com.esri.fieldmaps.R
import com.esri.popupui.details.PopupMediaFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import popup.elements.ImagePopupElementItem

class SaveImageCoroutine(
    private val fragment: PopupMediaFragment,
    private val mediaModel: ImagePopupElementItem
) {
    suspend fun run() {
        // If permission is not granted, the method returns without showing any message.
        if (!PopupMediaFragment.requestPermission(fragment)) {
            return
        }
        val context = fragment.requireContext()
        val saveResult = withContext(Dispatchers.IO) {
            SaveToDeviceCoroutine(context, fragment, mediaModel).run()
        }

        if (saveResult) {
            val message = fragment.requireContext().getString(R.string.save_image_snackbar_message)
            with(fragment) { Snackbar.make(snackbarViewArea, message, Snackbar.LENGTH_SHORT).show() }
        } else {
            // The nullable context is used here, so no alert appears if the fragment has been
            // detached by the time the save fails.
            fragment.context?.let {
                val title = it.getString(R.string.save_image_failed_alert_title)
                val message = it.getString(R.string.save_image_failed_alert_message)
                CoroutineLauncher.showAlert(fragment, AlertInfo(title, message))
            }
        }
    }
}
