package popup.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import popup.elements.MediaPopupItem

/**
 * The media popup's state: the media pages it pages through and the page shown (kept for the
 * toolbar's menu actions).
 */
class PopupRequest(application: Application) : AndroidViewModel(application) {
    @JvmField val mediaItems = MutableLiveData<List<MediaPopupItem>>()
    val items: LiveData<List<MediaPopupItem>> get() = mediaItems
    // the page shown: currentPage as the pager's observer reads it, currentPosition as the fragment sets it
    @JvmField var currentPage = 0
    var currentPosition: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }
}
