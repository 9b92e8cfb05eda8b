/*
 * Fetches the popup attachments of an attachments item, returning an empty list when the fetch
 * fails instead of passing the failure on.
 */
package app.editing

import app.portal.fetchAttachments
import app.ui.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment

internal class FindAttachmentsJob(private val attachmentsItem: EditFeatureAttachmentsItem) {
    operator suspend fun invoke(): List<PopupAttachment> =
        when (val result = attachmentsItem.attachmentManager.fetchAttachments()) {
            is Result.Failure -> emptyList()
            is Result.Success -> result.value as List<PopupAttachment>
        }
}
