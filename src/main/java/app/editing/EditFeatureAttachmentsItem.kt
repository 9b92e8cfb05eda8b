/*
 * Manages the attachment list of one feature while it is being edited. Photos, videos and picked
 * files become runtime attachments through the PopupAttachmentManager, and a LiveData list of
 * AttachmentItem wrappers is kept in step with them. Each attach path gets a name and content type
 * from the content resolver or from a counter, then calls addAttachment on the IO dispatcher. A
 * failure posts an error alert, and a success goes to addNewAttachment, which appends the item and
 * schedules a refresh event. The UI is driven by one-shot request events, and every AttachmentItem
 * created here calls back into this class.
 */
package app.editing

import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.isAudio
import app.media.isImage
import app.media.isVideo
import app.document.DocumentQuery.queryColumn
import app.map.MapSettingsResolver
import app.picker.AlertInfo
import app.portal.renameAttachment
import app.portal.tryLoad
import app.settings3.AttachmentSize
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.PopupMenuDefinition
import app.ui.Result
import app.ui.ScopedListItem
import app.actions.ActionItem
import app.util.observeInScope
import app.util.cacheDirectoryPath
import app.ui.postEvent
import app.editing.CoroutineLauncher.trigger
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.security.InvalidParameterException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem

/**
 * Holds the attachment manager as a public JVM field, so callers use the same manager whose edit
 * states feed hasChanges.
 */
class EditFeatureAttachmentsItem(
    scope: CoroutineScope,
    application: Application,
    feature: ArcGISFeature,
    @JvmField val attachmentManager: PopupAttachmentManager,
    private val mapSettings: MapSettingsResolver
) : ScopedListItem(application, scope),
    AttachmentItem.Callbacks {

    /**
     * Starts as an empty list, so the count lookups in the attach methods find a value unless
     * something sets it to null. The collector object is registered through observeInScope with
     * this class and a null second argument, cast to the suspend function type that call expects.
     */
    private val _attachmentItems = MutableLiveData<List<AttachmentItem>>(emptyList()).apply {
        observeInScope(scope, AttachmentsCollector(this@EditFeatureAttachmentsItem, null) as suspend (List<AttachmentItem>) -> Unit)
    }
    /**
     * Exposes the same MutableLiveData object rather than a LiveData view, so code holding
     * attachmentItems can also write the list.
     */
    val attachmentItems = _attachmentItems

    /**
     * Every request field below follows one pattern: a private MutableLiveData carrying
     * ConsumableEvent values, plus a public LiveData view of it for the UI to observe.
     */
    private val _cameraPermissionRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val cameraPermissionRequests: LiveData<ConsumableEvent<Unit>> = _cameraPermissionRequest

    private val _galleryRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val galleryRequests: LiveData<ConsumableEvent<Unit>> = _galleryRequest

    private val _fileRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val fileRequests: LiveData<ConsumableEvent<Unit>> = _fileRequest

    private val _photoRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val photoRequests: LiveData<ConsumableEvent<Unit>> = _photoRequest

    private val _storagePermissionRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val storagePermissionRequests: LiveData<ConsumableEvent<Unit>> = _storagePermissionRequest

    private val _videoPermissionRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val videoPermissionRequests: LiveData<ConsumableEvent<Unit>> = _videoPermissionRequest

    private val quickLookItems = MutableLiveData<ConsumableEvent<List<QuickLookItem>>>()
    val quickLookItemsView: LiveData<ConsumableEvent<List<QuickLookItem>>> = quickLookItems

    private val _attachmentListRequest = MutableLiveData<ConsumableEvent<List<ActionItem>>>()
    val attachmentListRequests: LiveData<ConsumableEvent<List<ActionItem>>> = _attachmentListRequest

    private val _errorMessage = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val errorMessages: LiveData<ConsumableEvent<AlertInfo>> = _errorMessage

    private val _attachmentRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val attachmentRequests: LiveData<ConsumableEvent<Unit>> = _attachmentRequest

    private val _optionsRequest = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()
    val optionsRequests: LiveData<ConsumableEvent<PopupMenuDefinition>> = _optionsRequest

    private val _renameRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val renameRequests: LiveData<ConsumableEvent<Unit>> = _renameRequest

    private val _attachmentNameRequest = MutableLiveData<ConsumableEvent<String>>()
    val attachmentNameRequests: LiveData<ConsumableEvent<String>> = _attachmentNameRequest

    private val _saveRequest = MutableLiveData<ConsumableEvent<AttachmentItem>>()
    val saveRequests: LiveData<ConsumableEvent<AttachmentItem>> = _saveRequest

    private val _refreshRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val refreshRequests: LiveData<ConsumableEvent<Unit>> = _refreshRequest

    @JvmField var isEditing = false

    init {
        // Launches the AuthSession block on the given scope as soon as the item is constructed,
        // passing it this item, the application and the scope.
        scope.launch(block = AuthSession(this@EditFeatureAttachmentsItem, application, scope))
    }

    /**
     * Returns true at once if camera permission is already granted; otherwise it requests the
     * permission and reads only the first grant result. After a denial it checks the status again.
     * Any status other than DeniedShouldPrompt fires the camera permission request event, while a
     * denial that can still be prompted just returns false.
     */
    suspend fun checkCameraPermission(): Boolean {
        val status = PermissionHelper.checkCameraPermission()
        if (status == PermissionHelper.PermissionStatus.Granted) {
            return true
        }
        val result = PermissionHelper.requestCameraPermission()
        // No grant result at all counts as denied, without asking again
        if (result.grantResults.isEmpty()) {
            return false
        }
        val granted = result.grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            val newStatus = PermissionHelper.checkCameraPermission()
            if (newStatus != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                trigger(_cameraPermissionRequest)
            }
        }
        return granted
    }

    /**
     * Follows the same check, request and recheck steps as checkCameraPermission, but for the
     * record-audio permission. A denial that can no longer be prompted fires the video permission
     * request event.
     */
    suspend fun checkStoragePermission(): Boolean {
        val status = PermissionHelper.checkRecordAudioPermission()
        if (status == PermissionHelper.PermissionStatus.Granted) {
            return true
        }
        val result = PermissionHelper.requestRecordAudioPermission()
        if (result.grantResults.isEmpty()) {
            return false
        }
        val granted = result.grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            val newStatus = PermissionHelper.checkRecordAudioPermission()
            if (newStatus != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                trigger(_videoPermissionRequest)
            }
        }
        return granted
    }

    /**
     * Repeats the same steps for the storage permission. Here a denial that can no longer be
     * prompted fires the rename request event.
     */
    suspend fun checkVideoPermission(): Boolean {
        val status = PermissionHelper.checkStoragePermission()
        if (status == PermissionHelper.PermissionStatus.Granted) {
            return true
        }
        val result = PermissionHelper.requestStoragePermission()
        if (result.grantResults.isEmpty()) {
            return false
        }
        val granted = result.grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            val newStatus = PermissionHelper.checkStoragePermission()
            if (newStatus != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                trigger(_renameRequest)
            }
        }
        return granted
    }

    suspend fun attachPhoto(file: File) {
        // Numbers the photo from the count of image items: with two images already listed, the
        // format gets 3. If the list value is null, the method returns without doing anything.
        val photoAttachmentCount = attachmentItems.value?.count { isImage(it.attachment) } ?: return
        val attachmentName = context.getString(R.string.new_photo_title_format, photoAttachmentCount + 1)
        // The configured size setting is cast to AttachmentSize and passed with the file to
        // PhotoAttachmentAdder, which runs on the IO dispatcher and yields a Result.
        val size = mapSettings.popupAttachmentSize.value as AttachmentSize
        val result = withContext(
            Dispatchers.IO,
            PhotoAttachmentAdder(size, file, this@EditFeatureAttachmentsItem, attachmentName, null) as suspend CoroutineScope.() -> Result<PopupAttachment, Exception>
        )
        // A failure shows an alert; a success appends the attachment to the list on the caller's
        // coroutine.
        when (result) {
            is Result.Failure<*, *> -> showAttachError(result.exception)
            is Result.Success<*, *> -> addNewAttachment(result.value as PopupAttachment)
        }
    }

    fun attachVideo(uri: Uri) {
        // If the resolver has no type, it falls back to the bare string video, which is also the
        // type the attachment is stored with.
        val contentType = context.contentResolver.getType(uri) ?: "video"
        val videoIS = context.contentResolver.openInputStream(uri) ?: return
        // MimeTypeMap turns the type into an extension, for example video/mp4 into mp4, and
        // returns null for types it does not know.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
        // Counting the existing video items gives the number in the name: one video already
        // present yields 2.
        val videoAttachmentCount = attachmentItems.value?.count { isVideo(it.attachment) } ?: return
        val attachmentName = context.getString(R.string.new_video_title_format, videoAttachmentCount + 1, extension)
        // Returns right away. The add runs in a coroutine on the item's scope, so the caller
        // cannot tell when or whether the attachment was added.
        coroutineScope.launch {
            val result = addAttachment(videoIS, attachmentName, contentType)
            when (result) {
                is Result.Failure<*, *> -> showAttachError(result.exception)
                is Result.Success<*, *> -> addNewAttachment(result.value as PopupAttachment)
            }
        }
    }

    suspend fun renameAttachment(item: AttachmentItem, newName: String): PopupAttachment? {
        // Returns null without renaming if the list value is null. The item's position is taken
        // from the list as it was before the rename, which is a suspend call.
        val items = _attachmentItems.value ?: return null
        val mutableItems = items.toMutableList()
        val index = mutableItems.indexOf(item)
        val result = attachmentManager.renameAttachment(item.attachment, newName)
        if (result is Result.Success<*, *>) {
            val newAttachment = result.value as PopupAttachment
            // The list is swapped on the main dispatcher because LiveData.setValue must run on the
            // main thread. A fresh AttachmentItem wraps the renamed attachment at the old
            // position.
            coroutineScope.launch(Dispatchers.Main) {
                mutableItems[index] = AttachmentItem(context, coroutineScope, newAttachment, callbacks = this@EditFeatureAttachmentsItem)
                _attachmentItems.value = mutableItems
            }
            // The new attachment is returned without waiting for that list update to run.
            return newAttachment
        }
        return null
    }

    /** Whether an attachment was added or deleted since the form opened (the runtime manager's edit states). */
    val hasChanges: Boolean
        get() = attachmentManager.attachments.any { it.editState != PopupAttachment.EditState.ORIGINAL } ||
            PopupAttachmentManager.getDeletedAttachments(attachmentManager).isNotEmpty()

    fun showAttachError(e: Exception) {
        val title = context.resources.getString(R.string.create_attachment_failed)
        // A null localized message becomes an empty alert body; the title is always the
        // create-attachment-failed string.
        val message = e.localizedMessage ?: ""
        _errorMessage.postEvent(AlertInfo(title, message))
    }

    /**
     * Shared by the video, file and full-size photo paths, so the stream parameter can carry any
     * content, not only video.
     */
    suspend fun addAttachment(
        videoIS: InputStream,
        attachmentName: String?,
        contentType: String
    ): Result<PopupAttachment, Exception> = withContext(Dispatchers.IO) {
        try {
            val newAttachment = attachmentManager.addAttachment(attachmentName, contentType, videoIS)
            // A null from the manager is turned into an InvalidParameterException. It then reaches
            // the catch and comes back as a Failure, like any thrown error.
            if (newAttachment == null) {
                throw InvalidParameterException()
            }
            Result.Success<PopupAttachment, Exception>(newAttachment)
        } catch (e: Exception) {
            Result.Failure<PopupAttachment, Exception>(e)
        }
    }

    /**
     * Loads the attachment before wrapping it. It then builds a new list with the item appended
     * instead of changing the old one, so observers receive a new instance. A null list counts as
     * empty here.
     */
    suspend fun addNewAttachment(newAttachment: PopupAttachment) {
        newAttachment.tryLoad()
        val items = _attachmentItems.value ?: emptyList()
        _attachmentItems.value = items + listOf(AttachmentItem(context, coroutineScope, newAttachment, callbacks = this@EditFeatureAttachmentsItem))
        // The refresh request fires about 300 ms after the append, in its own coroutine, so this
        // method does not wait for it.
        coroutineScope.launch {
            delay(300)
            trigger(_refreshRequest)
        }
    }

    fun attachFile(uri: Uri) {
        // Reads the display name and the document MIME type first. A directory type is discarded,
        // and a missing type falls back to the resolver's type. If neither source gives a type,
        // nothing is attached.
        val displayName = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)
        var contentType: String? = queryColumn(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
        if (DocumentsContract.Document.MIME_TYPE_DIR == contentType) {
            contentType = null
        }
        if (contentType == null) {
            contentType = context.contentResolver.getType(uri)
        }
        if (contentType == null) {
            return
        }
        val videoIS = context.contentResolver.openInputStream(uri) ?: return
        // Without a display name, the name comes from the count of items that are neither audio,
        // video nor image, plus the type's extension. For example, two such files and
        // application/pdf give 3 and pdf.
        val attachmentName = displayName ?: run {
            val fileAttachmentCount = attachmentItems.value?.count { !isAudio(it.attachment) && !isVideo(it.attachment) && !isImage(it.attachment) } ?: return
            context.getString(R.string.new_file_title_format)
                .format(fileAttachmentCount + 1, MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType))
        }
        // Copied into a val because a captured var cannot be smart-cast to non-null inside the
        // launched lambda.
        val finalContentType = contentType
        coroutineScope.launch {
            val result = addAttachment(videoIS, attachmentName, finalContentType)
            when (result) {
                is Result.Failure<*, *> -> showAttachError(result.exception)
                is Result.Success<*, *> -> addNewAttachment(result.value as PopupAttachment)
            }
        }
    }

    suspend fun attachPhoto(uri: Uri) {
        val photoAttachmentCount = attachmentItems.value?.count { isImage(it.attachment) } ?: return
        val attachmentName = context.getString(R.string.new_photo_title_format, photoAttachmentCount + 1)
        // Any size setting other than Actual takes the copy path. The picked content is written to
        // a randomly named file in the cache directory and passed to attachPhoto(file), and the
        // file is deleted once that call returns.
        if (mapSettings.popupAttachmentSize.value != AttachmentSize.Actual) {
            // Other sizes go through a temporary copy of the picked image
            coroutineScope.launch {
                val tempFile = File(context.cacheDirectoryPath(), UUID.randomUUID().toString())
                // If the resolver yields no stream, the temp file stays empty and is still handed
                // on.
                FileOutputStream(tempFile).use { fos ->
                    context.contentResolver?.openInputStream(uri)?.use {
                        fos.write(it.readBytes())
                    }
                }
                attachPhoto(tempFile)
                tempFile.delete()
            }
        } else {
            // For Actual size, the original bytes are added directly. The type is resolved the
            // same way as in attachFile, and its extension is appended to the counted name, so
            // image/jpeg gives a name ending in .jpg.
            var contentType: String? = queryColumn(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
            if (DocumentsContract.Document.MIME_TYPE_DIR == contentType) {
                contentType = null
            }
            if (contentType == null) {
                contentType = context.contentResolver.getType(uri)
            }
            if (contentType == null) {
                return
            }
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
            val imageIS = context.contentResolver.openInputStream(uri) ?: return
            val imageFileName = "$attachmentName.$extension"

            // Unlike the copy path, this branch runs in the caller's coroutine, so the attachment
            // is in the list before attachPhoto returns.
            val result = addAttachment(imageIS, imageFileName, contentType)
            when (result) {
                is Result.Failure<*, *> -> showAttachError(result.exception)
                is Result.Success<*, *> -> addNewAttachment(result.value as PopupAttachment)
            }
        }
    }

    override fun onAttachmentClick(attachment: PopupAttachment) {
        // Called back by an AttachmentItem when it is tapped; posts the quick look list built from
        // this attachment and the manager.
        quickLookItems.postEvent(buildQuickLookItems(attachment, attachmentManager))
    }

    override fun onAttachmentAction(attachmentItem: AttachmentItem, view: View) {
        val popupMenuItems = mutableListOf<PopupMenuDefinition.Item>()
        // The two entries that need loaded content are offered only when the attachment's load
        // status is LOADED. The remove entry is always present, and each action runs in a
        // coroutine on the item's scope.
        if (attachmentItem.attachment.loadStatus == LoadStatus.LOADED) {
            popupMenuItems.add(
                PopupMenuDefinition.Item(context.getString(R.string.attachment_rename_title), true, false) {
                    _saveRequest.postEvent(attachmentItem)
                }
            )
            popupMenuItems.add(
                PopupMenuDefinition.Item(context.getString(R.string.attachment_save_title), true, false) {
                    coroutineScope.launch { saveAttachment(attachmentItem) }
                }
            )
        }
        popupMenuItems.add(
            PopupMenuDefinition.Item(context.getString(R.string.attachment_remove_title), true, false) {
                coroutineScope.launch { removeAttachment(attachmentItem) }
            }
        )
        coroutineScope.launch {
            // The finished menu and the tapped view are posted together from a coroutine on the
            // item's scope.
            _optionsRequest.postEvent(PopupMenuDefinition(popupMenuItems, view, null))
        }
    }
}
