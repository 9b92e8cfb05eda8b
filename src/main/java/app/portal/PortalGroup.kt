/*
 * Awaits a portal group's thumbnail bytes and returns them, or the thrown exception, as a Result.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.portal.PortalGroup

suspend fun PortalGroup.fetchThumbnail(): Result<ByteArray, Exception> = try {
    Result.Success(fetchThumbnailAsync().awaitFuture())
} catch (e: Exception) {
    Result.Failure(e)
}
