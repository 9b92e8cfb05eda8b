package app.editing

import app.media.isAudio
import app.media.isImage
import app.media.isVideo
import app.quicklook.MediaKind
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.utilities.attachments.QuickLookItem
import java.io.File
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

/**
 * Saves the attachment to the device's media (as in SaveAttachmentJob: storage permission,
 * then the popup's SaveToDeviceCoroutine; a message on success, an alert on failure).
 */
suspend fun EditFeatureAttachmentsItem.saveAttachment(item: AttachmentItem) {
    SaveAttachmentJob(this, item)()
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
