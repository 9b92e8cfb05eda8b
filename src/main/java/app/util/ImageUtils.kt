@file:JvmName("ImageUtils")

package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

/** The clockwise rotation in degrees that the image file's EXIF orientation asks for; 0 without one. */
fun getRotation(path: String): Int = ExifInterface(path).rotationDegrees

/**
 * The image file decoded to fit within width x height (aspect ratio kept, never enlarged), sampled
 * down by powers of two while decoding so that large photos need no full-size bitmap.
 */
fun decodeScaledBitmap(path: String, width: Int, height: Int): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    var sampleSize = 1
    while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
        sampleSize *= 2
    }
    options.inJustDecodeBounds = false
    options.inSampleSize = sampleSize
    val bitmap = BitmapFactory.decodeFile(path, options) ?: throw IOException("Cannot decode $path")
    val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
    if (scale >= 1f) return bitmap
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}

/** The bitmap turned clockwise by degrees; the bitmap itself when degrees is 0. */
fun Bitmap.rotateBitmap(degrees: Int): Bitmap {
    if (degrees == 0) return this
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
