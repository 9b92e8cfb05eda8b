/*
 * Writes a popup image into the MediaStore image collection as a JPEG named from the item's title
 * plus a timestamp. It first inserts an empty entry, then renders the image to a cache file
 * through SaveImageToCacheTask and copies that file's bytes into the entry. It returns true on
 * success and false otherwise, deleting the entry whenever one was created.
 */
package popup.details

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.withContext
import com.esri.popupui.details.PopupMediaFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import popup.elements.ImagePopupElementItem
import java.util.Date

class SaveToDeviceCoroutine(
    private val context: Context,
    private val fragment: PopupMediaFragment,
    private val mediaModel: ImagePopupElementItem
) {
    suspend fun run(): Boolean {
        val contentValues = ContentValues()
        val imageTitle = mediaModel.mutableTitle.value
        val currentDateString = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
            .format(Date())
        // For example, a title of Site A gives Site A_ followed by the underscore-separated
        // timestamp and then .jpg.
        val displayName = "${imageTitle}_$currentDateString.jpg"

        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        // Android Q and later use the primary external volume name, and earlier releases use the
        // general external volume.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }

        // The MediaStore entry is created before the image exists; if a later step fails, this
        // entry is removed again.
        val finalContentUri = context.contentResolver.insert(uri, contentValues) ?: return false

        return try {
            val file = withContext(Dispatchers.IO) {
                (SaveImageToCacheTask(fragment, mediaModel, null) as suspend CoroutineScope.() -> File?).invoke(this)
            } ?: return false.also { context.contentResolver.delete(finalContentUri, null, null) }

            // The whole file is read into memory and written in one call, and both streams are
            // closed by use.
            context.contentResolver.openInputStream(Uri.fromFile(file))?.use { input ->
                context.contentResolver.openOutputStream(finalContentUri).use { output ->
                    output?.write(input.readBytes())
                }
            }
            true
        } catch (e: Exception) {
            context.contentResolver.delete(finalContentUri, null, null)
            false
        }
    }
}
