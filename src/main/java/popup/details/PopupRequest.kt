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
    var currentPosition = 0
}
