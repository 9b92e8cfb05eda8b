package app.editing

import android.app.Application
import app.portal.awaitFuture
import app.portal.tryLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem

/**
 * The block EditFeatureAttachmentsItem launches on construction: fetches the feature's attachments
 * through its attachment manager, loads each, and publishes them as the item's attachment list.
 */
class AuthSession(
    private val item: EditFeatureAttachmentsItem,
    private val application: Application,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val attachments = item.attachmentManager.fetchAttachmentsAsync().awaitFuture()
        attachments.forEach { it.tryLoad() }
        val items = attachments.map { AttachmentItem(application, scope, it, callbacks = item) }
        withContext(Dispatchers.Main) { item.attachmentItems.value = items }
    }
}
