/*
 * Suspending PortalUser helpers that report success, or any thrown Exception, as a Result instead
 * of throwing.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.portal.PortalFolder
import com.esri.arcgisruntime.portal.PortalItem
import com.esri.arcgisruntime.portal.PortalItemContentParameters
import com.esri.arcgisruntime.portal.PortalUser

suspend fun PortalUser.addPortalItemToUser(
    portalItem: PortalItem,
    params: PortalItemContentParameters,
    folder: PortalFolder?
): Result<String?, Exception> {
    try {
        val newItemId = addPortalItemAsync(portalItem, params, folder).awaitFuture()
        return Result.Success(newItemId)
    } catch (exception: Exception) {
        return Result.Failure(exception)
    }
}

suspend fun PortalUser.fetchThumbnail(): Result<ByteArray?, Exception> {
    try {
        // The user's load is awaited before the thumbnail request; if either call throws, the
        // catch below returns a Failure.
        this.awaitLoadStatus()
        val thumbnail = fetchThumbnailAsync().awaitFuture()
        return Result.Success(thumbnail)
    } catch (exception: Exception) {
        return Result.Failure(exception)
    }
}

/**
 * Reduces fetchThumbnail to plain bytes, so a failure and a missing thumbnail both come back as
 * null.
 */
suspend fun PortalUser.fetchThumbnailBytes(): ByteArray? =
    when (val thumbnailResult = fetchThumbnail()) {
        is Result.Success -> thumbnailResult.value
        else -> null
    }
