package app.basemap

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.account.UserService
import app.download.DownloadError
import app.editing.CoroutineLauncher
import app.offline2.PortalItemWithExtension
import app.ui.ConsumableEvent
import app.util.context
import app.util.resources
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadBasemapViewModel(
        application: Application,
        val downloadInfo: PortalItemWithExtension,
        private val isConnected: () -> Boolean,
        private val onConnectionChanged: (isConnected: Boolean) -> Unit,
        private val onFinished: (() -> Unit)?
) : AndroidViewModel(application) {

    /**
     * A null state means no error; any DownloadError value switches every text below to its error
     * wording.
     */
    private val stateLiveData: MutableLiveData<DownloadError?> = MutableLiveData(null)
    val titleText = stateLiveData.map { it != null }
    val messageText = stateLiveData.map {
        when (it) {
            is DownloadError.ItemDoesNotExistError, is DownloadError.ItemNotSharedError -> resources.getString(R.string.downloading_reference_basemap_unavailable_title)
            is DownloadError.HostUnreachableError, is DownloadError.UnknownError -> resources.getString(R.string.downloading_reference_basemap_no_internet_title)
            else -> resources.getString(R.string.downloading_reference_basemap_title)
        }
    }
    val actionText = stateLiveData.map {
        when (it) {
            is DownloadError.ItemDoesNotExistError -> resources.getString(R.string.downloading_reference_basemap_does_not_exist_message)
            is DownloadError.ItemNotSharedError -> resources.getString(R.string.downloading_reference_basemap_not_shared_message)
            is DownloadError.HostUnreachableError, is DownloadError.UnknownError -> resources.getString(R.string.downloading_reference_basemap_no_internet_message)
            else -> resources.getString(R.string.downloading_reference_basemap_message)
        }
    }
    val continueText = stateLiveData.map {
        when (stateLiveData.value) {
            is DownloadError.ItemDoesNotExistError, is DownloadError.ItemNotSharedError -> resources.getString(R.string.downloading_reference_basemap_continue_action)
            is DownloadError.HostUnreachableError, is DownloadError.UnknownError -> resources.getString(R.string.downloading_reference_basemap_retry_action)
            else -> ""
        }
    }

    private val _progressEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val progressEvents = _progressEvents as LiveData<ConsumableEvent<Unit>>
    private val _errorEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val errorEvents = _errorEvents as LiveData<ConsumableEvent<Unit>>

    /**
     * The permits count is read as percent downloaded, so downloaded size is sizeBytes / 100 *
     * permits; for 2000000 bytes and 25 permits that is 500000. Dividing first drops up to 99
     * bytes but keeps the product from overflowing.
     */
    val progressText = downloadInfo.lock.liveData.map {
        val size = Formatter.formatFileSize(context, downloadInfo.sizeBytes)
        @Suppress("NAME_SHADOWING")
        val it = Formatter.formatFileSize(context, downloadInfo.sizeBytes / 100 * (downloadInfo.lock.liveData.value?.toLong() ?: 0L))
        resources.getString(R.string.downloading_progress_message, it, size)
    }

    /**
     * Permits count up as the download proceeds (AppHelpers.reportProgress), so progress is the
     * permits; a null count shows 0 and any count above 100 is capped at 100.
     */
    val progressPercent = MediatorLiveData<Int>().apply {
        addSource(downloadInfo.lock.liveData) {
            value = (it ?: 0).coerceAtMost(100)
        }
    }

    /**
     * The download starts as soon as the view model is created, so the screen opens already
     * downloading or showing the offline error.
     */
    init {
        download()
    }

    /**
     * With no connection the download is never started and the retry state is shown right away;
     * calling this again clears the error first, which makes it the retry action.
     */
    fun download() {
        if (!isConnected()) {
            stateLiveData.value = DownloadError.UnknownError(null)
            return
        } else {
            stateLiveData.value = null
        }
        // Nothing is launched when there is no signed-in user or it has no scope.
        UserService.currentUser?.scope?.launch(Dispatchers.Main) {
            UserService.currentUser?.mapDownloader?.download(context, item = downloadInfo,
                    onSuccess = {
                        CoroutineLauncher.trigger(_progressEvents)
                        onConnectionChanged(true)
                    },
                    onFailed = {
                        stateLiveData.value = it
                    })
        }
    }

    /**
     * The dialog's action button, labelled by [continueText]: after a connection failure it retries the
     * download; when the basemap doesn't exist or isn't shared it goes on without it (the download's callback
     * told false: a preplanned area downloads alone, the add-offline-area screen's map loads without it) and
     * closes as a cancel does.
     */
    fun onActionClicked() {
        when (stateLiveData.value) {
            is DownloadError.HostUnreachableError, is DownloadError.UnknownError -> download()
            is DownloadError.ItemDoesNotExistError, is DownloadError.ItemNotSharedError -> {
                onConnectionChanged(false)
                cancelDownload()
            }
            else -> Unit
        }
    }

     fun cancelDownload() {
        UserService.currentUser?.scope?.launch (Dispatchers.Main){
            UserService.currentUser?.mapDownloader?.cancelWork(context, downloadInfo)
        }
        // The error event and onFinished fire right away, without waiting for the launched cancel
        // to finish.
        CoroutineLauncher.trigger(_errorEvents)
        onFinished?.invoke()
    }
}
