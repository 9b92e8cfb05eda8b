package popupdetails

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import popup.details.PopupRequest

/**
 * Makes the media popup screen's [PopupRequest] from the media handed over in [mediaViewModel]:
 * its pages and the page shown first. The handed-over media is read once and then cleared.
 */
class PopupViewModelFactory(
    private val application: Application,
    private val mediaViewModel: MediaViewModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = requireNotNull(mediaViewModel.mediaArgs)
        mediaViewModel.mediaArgs = null
        return PopupRequest(application).apply {
            mediaItems.value = args.popupMediaElementItems
            currentPosition = args.startIndex
        } as T
    }
}
