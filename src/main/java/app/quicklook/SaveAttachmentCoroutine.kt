/*
 * Saves one quick-look item to the device on behalf of a fragment and reports the outcome. It
 * returns early when requestPermissionIfNeeded gives false. Otherwise it runs the save on the
 * default dispatcher and, back in the caller's context, shows a snackbar on success or an alert
 * dialog on failure.
 */
package app.quicklook

import app.extensions.FragmentNavigationKt.showAlertDialog
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookFragment
import com.esri.utilities.attachments.QuickLookItem
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveAttachmentCoroutine(private val fragment: QuickLookFragment, private val item: QuickLookItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.requestPermissionIfNeeded()) return
        // Taken before the save suspends, so requireContext throws if the fragment is already
        // detached at this point.
        val context = fragment.requireContext()
        // The save's Boolean result picks between the snackbar and the dialog below.
        val result = withContext(Dispatchers.Default) {
            (SaveToDeviceCoroutine(item, context, null) as suspend CoroutineScope.() -> Boolean).invoke(this)
        }
        if (result) {
            // The fragment may be detached by the time the save finishes; in that case no snackbar
            // is shown.
            val snackbarContext = fragment.context ?: return
            val message = snackbarContext.getString(R.string.save_attachment_snackbar_message)
            Snackbar.make(fragment.snackbarViewArea, message, Snackbar.LENGTH_SHORT).show()
        } else {
            // As on success, a fragment that is detached by now gets no dialog.
            val dialogContext = fragment.context ?: return
            val title = dialogContext.getString(R.string.save_attachment_failed_alert_title)
            val message = dialogContext.getString(R.string.save_attachment_failed_alert_message)
            // Either button clears the fragment's dialog reference, so no stale dialog survives it.
            fragment.dialog = showAlertDialog(fragment, title, message, { fragment.dialog = null }, { fragment.dialog = null })
        }
    }
}
