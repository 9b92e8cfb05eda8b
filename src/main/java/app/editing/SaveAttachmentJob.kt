package app.editing

import app.map.postMessage
import app.map.withIoContext
import app.picker.AlertInfo
import com.esri.fieldmaps.R
import popup.attachments.AttachmentItem
import popup.attachments.SaveToDeviceCoroutine

internal class SaveAttachmentJob(private val attachmentsItem: EditFeatureAttachmentsItem, private val attachment: AttachmentItem) {
    operator suspend fun invoke() {
            // Without permission the job returns silently, with no message posted.
            if (!attachmentsItem.checkVideoPermission()) return
            // The save runs on the IO context; its boolean result picks between the success
            // snackbar and the failure alert.
            if (withIoContext { SaveToDeviceCoroutine(attachment, attachmentsItem.context)() }) {
                attachmentsItem.attachmentNameRequest.postMessage(attachmentsItem.context.getString(R.string.save_attachment_snackbar_message))
            } else {
                    // The alert carries only a title and a negative button, reusing the
                    // remove-attachment error title as its label.
                    attachmentsItem.errorMessage.postMessage(
                        AlertInfo(
                            attachmentsItem.context.getString(R.string.save_attachment_failed_alert_title),
                            negativeButtonTitle = attachmentsItem.context.getString(R.string.remove_attachment_error_title)
                        )
                    )
            }
    }
}
