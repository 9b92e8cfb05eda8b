package popupdetails

import androidx.lifecycle.ViewModel
import popup.elements.PopupMediaArgs

/**
 * Hands the media to show over to the media popup screen: the opener stores the popup's media pages
 * and the page to start at here (activity scope), and the screen's factory reads them once.
 */
class MediaViewModel : ViewModel() {
    var mediaArgs: PopupMediaArgs? = null
}
