package app.portal

import android.graphics.Bitmap
import app.ui.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment

/**
 * Creates a thumbnail [Bitmap] of the given [width] and [height] from this attachment.
 * Any exception raised while creating it is returned as a failure.
 */
suspend fun PopupAttachment.createThumbnail(
  width: Int,
  height: Int
): Result<Bitmap, Exception> {
  return tryResult {
    // The bitmap comes from awaiting the runtime's future; any exception it raises is caught and
    // returned as a failure result.
    createThumbnailAsync(width, height).awaitFuture()
  }
}
