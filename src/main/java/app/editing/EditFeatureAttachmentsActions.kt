package app.editing

import android.content.ContentValues
import android.provider.MediaStore
import app.media.isAudio
import app.media.isImage
import app.media.isVideo
import app.quicklook.MediaKind
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.utilities.attachments.QuickLookItem
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem

/**
 * Quick look items for the manager's media attachments (image, video, audio), starting at the
 * tapped attachment and keeping the manager's order after it. A tapped attachment that is no
 * media gives an empty list.
 */
fun buildQuickLookItems(attachment: PopupAttachment, manager: PopupAttachmentManager): List<QuickLookItem> {
    val media = manager.attachments.mapNotNull { a ->
        val kind = when {
            isImage(a) -> MediaKind.Image
            isVideo(a) -> MediaKind.Video
            isAudio(a) -> MediaKind.Audio
            else -> null
        }
        kind?.let { a to QuickLookItem(it, a.filePath.orEmpty(), a.name.orEmpty(), a.contentType.orEmpty()) }
    }
    val start = media.indexOfFirst { it.first == attachment }
    if (start < 0) return emptyList()
    return (media.drop(start) + media.take(start)).map { it.second }
}

/** Copies the attachment's file into the device's Downloads under the attachment's name. */
suspend fun EditFeatureAttachmentsItem.saveAttachment(item: AttachmentItem) {
    val attachment = item.attachment
    try {
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, attachment.name)
                put(MediaStore.Downloads.MIME_TYPE, attachment.contentType)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: throw IOException()
            val out = resolver.openOutputStream(uri) ?: throw IOException()
            out.use { o -> File(attachment.filePath).inputStream().use { it.copyTo(o) } }
        }
    } catch (e: Exception) {
        showAttachError(e)
    }
}

/** Removes the attachment through RemoveAttachmentAction, on the main thread (it sets LiveData values). */
suspend fun EditFeatureAttachmentsItem.removeAttachment(item: AttachmentItem) {
    withContext(Dispatchers.Main, RemoveAttachmentAction(this, item, null) as suspend CoroutineScope.() -> Unit)
}

/** Attaches the recorded audio file at the path (MPEG-4 audio, as AudioRecorder writes it); the file is deleted afterwards. */
fun EditFeatureAttachmentsItem.attachAudioFile(filePath: String) {
    val file = File(filePath)
    coroutineScope.launch { AttachAudioFileCoroutine(this@attachAudioFile, file.inputStream(), file.name, "audio/mp4", file)() }
}
