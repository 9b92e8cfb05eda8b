/*
 * Runs the upload of pending tracking data for the current user as soon as the view model is
 * created. The outcome reaches observers in two ways. uploadResults carries a one-shot false when
 * there is no user, no tracking manager or nothing to upload, and a true after a successful
 * upload. A failed upload instead posts its exception to uploadError, and the title and subtitle
 * strings are mapped from that value.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.account.UserService
import app.ui.ConsumableEvent
import app.ui.Result
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking2.UploadService.TrackingDisabledState
import tracking2.UploadService.UploadException

class TracksUploadViewModel(application: Application) :
    AndroidViewModel(application) {
    private val uploadResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val uploadResults: LiveData<ConsumableEvent<Boolean>> = uploadResult

    /**
     * Null means no error. The title and subtitle switch to error strings once an exception is
     * posted here.
     */
    val uploadError = MutableLiveData<UploadException?>(null)
    val uploadErrors: LiveData<UploadException?> = uploadError

    val title = uploadErrors.map {
        if (it == null) {
            getApplication<Application>().getString(R.string.uploading_title)
        } else {
            getApplication<Application>().getString(R.string.upload_error_title)
        }
    }

    val subtitle = uploadErrors.map {
            if (it == null) {
                getApplication<Application>().getString(R.string.uploading_subtitle)
            } else if (it is TrackingDisabledState) {
                getApplication<Application>().getString(R.string.tracks_upload_error_no_internet)
            } else {
                getApplication<Application>().getString(R.string.tracks_upload_error_message)
            }
    }

    init {
        finishPendingUploads()
    }

    fun finishPendingUploads() {
        val user = UserService.currentUser
        if (user == null) {
            uploadResult.postValue(ConsumableEvent(false))
            return
        }
        val manager = user.trackingManager
        if (manager == null) {
            uploadResult.postValue(ConsumableEvent(false))
            return
        }
        // The upload runs on the user's scope rather than viewModelScope, so clearing this view
        // model does not cancel it.
        user.scope.launch(Dispatchers.Default) {
            manager.job?.join() // wait for the manager's running job first
            // A missing store counts as zero pending uploads, so the result is false without
            // calling the manager.
            if ((manager.trackPointsStore?.fetchTracksForUploadCount(null) ?: 0L) == 0L) {
                uploadResult.postValue(ConsumableEvent(false))
                return@launch
            }
            val result = manager.finishPendingUploads()
            // postValue is used because this runs off the main thread. A result that is neither
            // Success nor Failure posts nothing.
            if (result is Result.Success) {
                uploadResult.postValue(ConsumableEvent(true))
            } else if (result is Result.Failure) {
                uploadError.postValue(result.exception)
            }
        }
    }
}
