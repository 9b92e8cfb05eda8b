/*
 * Saves an attachment to the device once video permission is granted, runs the save on the IO
 * dispatcher, and posts a snackbar message or an error alert depending on the result.
 */
package app.editing

import app.ui.postEvent
import kotlinx.coroutines.withContext
import app.picker.AlertInfo
import com.esri.fieldmaps.R
import popup.attachments.AttachmentItem
import popup.attachments.SaveToDeviceCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class SaveAttachmentJob(private val attachmentsItem: EditFeatureAttachmentsItem, private val attachment: AttachmentItem) {
    operator suspend fun invoke() {
            // Without permission nothing is saved and no message is posted.
            if (!attachmentsItem.checkVideoPermission()) return
            // The save coroutine runs with the IO scope as its receiver, and its Boolean result
            // chooses the branch.
            if (withContext(Dispatchers.IO) { (SaveToDeviceCoroutine(attachment, attachmentsItem.context, null) as suspend CoroutineScope.() -> Boolean)(this) }) {
                attachmentsItem.attachmentNameRequests.postEvent(attachmentsItem.context.getString(R.string.save_attachment_snackbar_message))
            } else {
                    // The alert is built from the save-failed title and the remove-attachment
                    // error string.
                    attachmentsItem.errorMessages.postEvent(
                        AlertInfo(
                            attachmentsItem.context.getString(R.string.save_attachment_failed_alert_title),
                            null, attachmentsItem.context.getString(R.string.remove_attachment_error_title), null
                        )
                    )
            }
    }
}
