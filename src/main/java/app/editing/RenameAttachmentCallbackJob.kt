/*
 * Hands an attachment to the optional callback as a QuickLookItem built from its media kind, file
 * path, name and content type.
 */
package app.editing

import app.map.mediaKind
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.utilities.attachments.QuickLookItem

internal class RenameAttachmentCallbackJob(private val callback: ((item: QuickLookItem) -> Unit)?, private val attachment: PopupAttachment) {
    operator fun invoke() {
        callback?.invoke(QuickLookItem(attachment.mediaKind(), attachment.filePath, attachment.name, attachment.contentType))
    }
}
