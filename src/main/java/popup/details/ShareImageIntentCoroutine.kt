/*
 * Renders a popup image to a cache file and offers it to other apps through the system share
 * sheet. The file is exposed as a FileProvider content URI, and the chooser is launched from the
 * fragment. It returns false when rendering throws or produces no file, or when building or
 * launching the intent fails, and true otherwise.
 */
package popup.details

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.withContext
import logging.AppLogger
import com.esri.fieldmaps.R
import com.esri.popupui.details.PopupMediaFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import popup.elements.ImagePopupElementItem

class ShareImageIntentCoroutine(
    private val context: Context,
    private val fragment: PopupMediaFragment,
    private val mediaModel: ImagePopupElementItem
) {
    suspend fun run(): Boolean {
        val file = try {
            withContext(Dispatchers.IO) {
                (SaveImageToCacheTask(fragment, mediaModel, null) as suspend CoroutineScope.() -> File?).invoke(this)
            }
        } catch (e: Exception) {
            AppLogger.log(e.message)
            // Exceptions are logged before returning false, but a null file returns false without
            // logging.
            return false
        } ?: return false

        try {
            val uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.getString(R.string.file_provider),
                file
            )
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/jpeg"
                // The receiving app has no access of its own to the provider's files, so read
                // access has to be granted through the intent.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentResolver = context.contentResolver
                setDataAndType(uri, contentResolver.getType(uri))
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            val intentChooser = Intent.createChooser(shareIntent, fragment.getString(R.string.share_sheet_title))
            fragment.startActivity(intentChooser)
            return true
        } catch (e: Exception) {
            AppLogger.log(e.message)
            return false
        }
    }
}
