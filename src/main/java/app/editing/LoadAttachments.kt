/*
 * Fetches the owner's popup attachments on the IO dispatcher and drops any named exactly
 * _gnss_metadata.json. It wraps each remaining attachment in an AttachmentItem built with this
 * context and scope, with the owner as callbacks, then publishes the list and clears the owner's
 * isEditing flag.
 */
package app.editing

import android.content.Context
import app.editing.EditFeatureAttachmentsItem
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem

class LoadAttachments(
    private val owner: EditFeatureAttachmentsItem,
    private val context: Context,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        val popupAttachments: List<PopupAttachment> = withContext(Dispatchers.IO) {
            FindAttachmentsJob(owner)()
        }
        val visible = popupAttachments.filterNot { it.name == "_gnss_metadata.json" }
        val items = visible.fold(mutableListOf<AttachmentItem>()) { acc, attachment ->
            acc += AttachmentItem(
                context = context,
                coroutineScope = scope,
                attachment = attachment,
                callbacks = owner
            )
            acc
        }
        // An empty fetch still publishes an empty list, replacing any earlier items.
        owner.attachmentItems.value = items
        owner.isEditing = false
    }
}
