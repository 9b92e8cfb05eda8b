package app.editing

import android.app.Application
import kotlinx.coroutines.CoroutineScope

/**
 * The block EditFeatureAttachmentsItem launches on construction: LoadAttachments
 * (fetches the feature's attachments through its attachment manager, leaves out the GNSS metadata
 * attachment and publishes the rest as the item's attachment list).
 */
class AuthSession(
    private val item: EditFeatureAttachmentsItem,
    private val application: Application,
    private val scope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        LoadAttachments(item, application, scope).run()
    }
}
