/*
 * Wraps one popup attachment as a view-facing model whose load, ready, progress, error, name,
 * thumbnail, fallback icon and duration are published through LiveData. The init block sets the
 * starting state from the attachment's load status, launches thumbnail and duration work on the
 * given coroutine scope, and registers load listeners that refresh the thumbnail or show an error
 * on later transitions. showQuickLook is the click entry point: it cancels a pending load, starts
 * one, or, once loaded, hands media to the callbacks and opens other files through a FileProvider
 * view intent.
 */
package popup.attachments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.Formatter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.startActivitySafely
import app.media.isAudio
import app.media.isImage
import app.media.isVideo
import app.portal.createThumbnail
import app.portal.tryLoad
import app.util.MapUtils
import app.editing.valueOrNull
import app.util.getRotation
import app.util.rotateBitmap
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * As a data class, equality and hashCode come from the five constructor values, including context,
 * scope and callbacks; the LiveData state declared in the body is not part of them.
 */
data class AttachmentItem(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    @JvmField internal val attachment: PopupAttachment,
    private val largeThumbnailSize: Boolean = true,
    val callbacks: Callbacks
) {
    interface Callbacks {
        /**
         * Receives the attachment from showQuickLook only after it is loaded and is an image,
         * video or audio file.
         */
        fun onAttachmentClick(attachment: PopupAttachment)
        fun onAttachmentAction(item: AttachmentItem, anchorView: View)
    }

    /**
     * Set only by showQuickLook when it starts a load; while it is non-null and the attachment is
     * not LOADED, the next showQuickLook cancels instead of loading again.
     */
    private var loadJob: Job? = null
    private var cancelling = false

    private val loadingStateLive = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = loadingStateLive

    /**
     * Starts true and is cleared for loaded or local attachments; cancelling a load or finishing
     * an error display sets it back to true.
     */
    private val readyStateLive = MutableLiveData(true)
    val readyState: LiveData<Boolean> = readyStateLive

    private val progressVisibleLive = MutableLiveData(false)
    val progressVisible: LiveData<Boolean> = progressVisibleLive

    private val errorVisibleLive = MutableLiveData(false)
    val errorVisible: LiveData<Boolean> = errorVisibleLive

    private val fileNameLive = MutableLiveData(attachment.name)
    val fileName: LiveData<String> = fileNameLive

    private val thumbnailLive = MutableLiveData<Drawable>()
    val thumbnail: LiveData<Drawable> = thumbnailLive

    private val fallbackIconLive = MutableLiveData<Drawable>()
    val fallbackIcon: LiveData<Drawable> = fallbackIconLive

    private val durationLive = MutableLiveData<String>()
    val duration: LiveData<String> = durationLive

    val isMediaFile = isImage(attachment) || isVideo(attachment) ||  isAudio(attachment)

    val fileSizeText = Formatter.formatFileSize(context, attachment.size)

    /**
     * Keeps the init block from launching a second thumbnail job for the same item.
     */
    private var thumbnailLoading = false

    init {
        // The fallback icon is published first so the view has an image before any thumbnail is
        // ready.
        getFallbackIcon()?.let(fallbackIconLive::setValue)
        if (attachment.loadStatus == LoadStatus.LOADED) {
            loadingStateLive.value = true
            readyStateLive.value = false
            if (isMediaFile && !thumbnailLoading) {
                thumbnailLoading = true
                coroutineScope.launch {
                    // Runs later on the scope, so the status is read again; a local attachment
                    // that is no longer LOADED is reloaded on IO before its thumbnail is made.
                    if (attachment.loadStatus != LoadStatus.LOADED && attachment.isLocal) {
                        withContext(Dispatchers.IO) { attachment.tryLoad() }
                    }

                    // Decoding runs on IO, while the LiveData writes after it run back on the
                    // scope's dispatcher.
                    val bitmap = withContext(Dispatchers.IO) { createThumbnailBitmap() }
                    if (bitmap != null) {
                        thumbnailLive.value = bitmap.toDrawable(context.resources)
                    } else {
                        getFallbackIcon()?.let(fallbackIconLive::setValue)
                    }
                }
            }
            // Runs synchronously on the calling thread, not inside the launched coroutine.
            loadDuration()
        }

        // Local attachments are marked not ready, and a load starts if they are not yet LOADED;
        // its completion reaches the status listener below.
        if (attachment.isLocal) {
            readyStateLive.value = false
            if (attachment.loadStatus != LoadStatus.LOADED)
                coroutineScope.launch { attachment.tryLoad() }
        }

        // A load already in progress shows the progress indicator; its done listener reports only
        // loads that end with a loadError.
        if (attachment.loadStatus == LoadStatus.LOADING) {
            readyStateLive.value = false
            progressVisibleLive.value = true
            attachment.addDoneLoadingListener {
                if (attachment.loadError != null) {
                    coroutineScope.launch {
                        fileNameLive.value = context.getString(R.string.attachment_load_error)
                        errorVisibleLive.value = true
                        showError(attachment.loadError.additionalMessage)
                    }
                }
            }
        }

        // This listener also fires for loads started later by showQuickLook or the local-file
        // load, so a LOADED transition here regenerates the thumbnail at the size chosen by
        // largeThumbnailSize.
        attachment.addLoadStatusChangedListener {
            val loadStatus = it.newLoadStatus

            if (loadStatus == LoadStatus.FAILED_TO_LOAD) {
                coroutineScope.launch {
                    fileNameLive.value = context.getString(R.string.attachment_load_error)
                    errorVisibleLive.value = true
                    showError(attachment.loadError.additionalMessage)
                }
            } else if (loadStatus == LoadStatus.LOADED) {
                // Every transition to LOADED hides progress, rebuilds the thumbnail or falls back
                // to the type icon, and reloads the duration.
                coroutineScope.launch {
                    loadingStateLive.value = true
                    progressVisibleLive.value = false
                    val bitmap = withContext(Dispatchers.IO) { createThumbnailBitmap() }

                    if (bitmap != null)
                        thumbnailLive.value = bitmap.toDrawable(context.resources)
                    else
                        getFallbackIcon()?.let(fallbackIconLive::setValue)

                    loadDuration()
                }
            }
        }
    }

    /**
     * Large thumbnails are 512x384; small ones are 96x96. The thumbnail is turned by the rotation
     * read from the file so it appears upright; a failed createThumbnail yields null.
     */
    private suspend fun createThumbnailBitmap(): Bitmap? {
        val rotation = getRotation(attachment.filePath)
        val width = if (largeThumbnailSize) 512 else 96
        val height = if (largeThumbnailSize) 384 else 96
        val createThumbnail = attachment.createThumbnail(width, height)
        return createThumbnail.valueOrNull()?.rotateBitmap(rotation)
    }

    /**
     * The retriever reports milliseconds, which are cut to whole seconds, e.g. 125400 ms gives 125
     * s, before MapUtils formats them; any failure leaves the duration unset.
     */
    private fun loadDuration() {
        if (!isVideo(attachment) && !isAudio(attachment)) {
            return
        }

        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, Uri.parse(attachment.filePath))
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            // A missing or non-numeric value returns early, and the finally block still releases
            // the retriever.
            val millis = durationStr?.toInt() ?: return
            val seconds = millis / 1000
            durationLive.value = MapUtils.formatDuration(seconds)
        }
        catch (_: Exception) {
        }
        finally {
            try {
                mmr.release()
            } catch (_: Exception) {
            }
        }
    }

    @JvmName("fallbackIconDrawable")
    fun getFallbackIcon(): Drawable? {
        // Image is tested before video and audio, so the first matching type picks the icon; any
        // other type gets the generic file icon.
        val iconRes = when {
            isImage(attachment) -> R.drawable.ic_image_black_24dp
            isVideo(attachment) -> R.drawable.ic_videocam_black_24dp
            isAudio(attachment) -> R.drawable.ic_outline_audio_file
            else -> R.drawable.ic_round_insert_drive_file_24
        }

        return ContextCompat.getDrawable(context, iconRes)
    }

    fun showQuickLook() {
        // Taps are ignored while the load error is shown, until showError clears it.
        if (errorVisibleLive.value == true) return
        val attachment = attachment
        // A second tap while a load started here is still pending cancels that load and returns
        // the item to the ready state.
        if (loadJob != null && attachment.loadStatus != LoadStatus.LOADED) {
            cancelling = true
            attachment.cancelLoad()
            progressVisibleLive.value = false
            readyStateLive.value = true
            cancelling = false
            loadJob?.cancel()
            loadJob = null
            return
        }

        // Only starts the load; nothing opens on this tap, and the status listener updates the
        // thumbnail once it finishes.
        if (attachment.loadStatus != LoadStatus.LOADED) {
            loadJob = coroutineScope.launch {
                withContext(Dispatchers.IO) { attachment.tryLoad() }
            }
            return
        }

        if (isAudio(attachment) || isVideo(attachment) || isImage(attachment)) {
            callbacks.onAttachmentClick(attachment)
        }
        else {
            // The FileProvider authority comes from a string resource and must match the provider
            // the app declares, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider),
                File(attachment.filePath)
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, attachment.contentType)
                // The new-task flag lets the activity start from a non-activity context, and the
                // grant lets the receiving app read the content URI.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            context.startActivitySafely(intent)
        }
    }

    /**
     * The load-error label stays for 2.5 seconds, then is replaced by the message; clearing
     * errorVisible and restoring readiness lets showQuickLook respond again.
     */
    private fun showError(message: String) {
        coroutineScope.launch {
            delay(2500)

            fileNameLive.value = message
            errorVisibleLive.value = false
            readyStateLive.value = true
        }
    }
}
