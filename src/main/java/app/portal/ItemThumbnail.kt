/*
 * Awaits an item's thumbnail bytes and returns them, or the thrown exception, as a Result.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.mapping.Item

suspend fun Item.fetchThumbnail(): Result<ByteArray, Exception> = try {
    Result.Success(fetchThumbnailAsync().awaitFuture())
} catch (e: Exception) {
    Result.Failure(e)
}
