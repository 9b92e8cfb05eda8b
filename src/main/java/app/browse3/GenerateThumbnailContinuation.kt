/*
 * Captures the map view as a bitmap and crops its center to a 3:2 thumbnail. It returns null if
 * there is no map view, no export result or any exception.
 */
package app.browse3

import app.portal.awaitFuture

// DownloadMapAreaViewModel$generateThumbnail$2 (combined continuation)
internal class GenerateThumbnailContinuation(
	private val viewModel: DownloadMapAreaViewModel
) {
	suspend fun run(): android.graphics.Bitmap? {
		return runCatching {
			val mapView = viewModel.mapView ?: return@runCatching null
			val request = mapView.exportImageAsync()
				?: return@runCatching null
			val bitmap = request.awaitFuture()
				?: return@runCatching null
			val aspectRatio = bitmap.width.toDouble() / bitmap.height.toDouble()
			val desiredAspectRatio = 3.0 / 2.0
			calculateSizeAndOffEvery(bitmap, aspectRatio, desiredAspectRatio)
		}.getOrElse {
			null
		}
	}

	private companion object {
		fun calculateSizeAndOffEvery(
			bitmap: android.graphics.Bitmap,
			aspectRatio: Double,
			desiredAspectRatio: Double
		): android.graphics.Bitmap? {
			// A bitmap narrower than 3:2 keeps its full width and loses rows top and bottom:
			// 1000x1000 gives height 1000*2/3=666 and offsetY (1000-666)/2=167. Otherwise the full
			// height is kept: 1200x600 gives width 900 and offsetX 150.
			val isWidthConstrained = aspectRatio < desiredAspectRatio

			val (scaledWidth, scaledHeight, offsetX, offsetY) = if (isWidthConstrained) {
				// Width is constrained, so we calculate the height based on the aspect ratio
				val scaledWidth = bitmap.width
				val scaledHeight = scaledWidth * 2 / 3
				val offsetY = (bitmap.height - scaledHeight) / 2
				intArrayOf(scaledWidth, scaledHeight, 0, offsetY)
			} else {
				// Height is constrained, so we calculate the width based on the aspect ratio
				val scaledHeight = bitmap.height
				val scaledWidth = scaledHeight * 3 / 2
				val offsetX = (bitmap.width - scaledWidth) / 2
				intArrayOf(scaledWidth, scaledHeight, offsetX, 0)
			}

			return android.graphics.Bitmap.createBitmap(
				bitmap,
				offsetX,
				offsetY,
				scaledWidth,
				scaledHeight
			)
		}
	}
}
