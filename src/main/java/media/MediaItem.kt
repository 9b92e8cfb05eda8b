package media

import androidx.lifecycle.LiveData
import app.popup.expression.PopupExpressionManager
import com.esri.arcgisruntime.mapping.popup.PopupMedia

/** What a popup media card's action opens: the media's link. */
class MediaItem(val content: String)

/**
 * Holds a card's media and its expression manager, and gives the media's link (expressions
 * substituted) as the item to open; none while either is missing or the media has no link.
 */
class MediaHolder(
    private val media: LiveData<PopupMedia>,
    private val evaluation: LiveData<PopupExpressionManager>,
) {
    fun getMedia(): MediaItem? {
        val link = media.value?.value?.linkUrl
        val manager = evaluation.value
        if (link.isNullOrEmpty() || manager == null) return null
        return MediaItem(manager.popupManager.substitute(link))
    }
}
