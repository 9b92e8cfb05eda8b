package popup.elements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope

/**
 * The card of a popup's media element: its title, description and media items (images and
 * charts). One media item shows in a pager card, several in a list of previews.
 */
class CardViewModel(
    private val element: MediaPopupElement,
    popupContext: PopupExpressionManager,
    scope: CoroutineScope,
) : PopupElementItem<MediaPopupElement>(element, popupContext, scope) {

    private val items = MutableLiveData<List<MediaPopupItem>>(listOf())
    @JvmField val itemsLive: LiveData<List<MediaPopupItem>> = items

    /** Called with the element's media and the tapped item's index, to open the media viewer. */
    var onMediaSelected: ((PopupMediaArgs) -> Unit)? = null

    override val layoutResId: Int
        get() = if (element.media.size > 1) R.layout.media_popup_element_multiple_items else R.layout.media_popup_element_item

    override suspend fun load() {
        titleText.value = element.title
        subtitleText.value = element.description
        val mediaItems = element.media.mapNotNull { createItem(it) }
        for (item in mediaItems) {
            item.load()
        }
        items.value = mediaItems
        expanded.value = mediaItems.isNotEmpty()
        loading.value = false
    }

    private fun createItem(media: PopupMedia): MediaPopupItem? {
        val onSelected: (MediaPopupItem) -> Unit = { selected ->
            val list = items.value.orEmpty()
            onMediaSelected?.invoke(PopupMediaArgs(list, list.indexOf(selected)))
        }
        return when (media.type) {
            PopupMedia.Type.IMAGE -> ImagePopupElementItem(element, media, popupContext, onSelected)
            PopupMedia.Type.PIE_CHART -> PieChartPopupElementItem(element, media, popupContext, onSelected)
            PopupMedia.Type.BAR_CHART -> BarChartPopupElementItem(element, media, popupContext, onSelected)
            PopupMedia.Type.COLUMN_CHART -> ColumnChartPopupElementItem(element, media, popupContext, onSelected)
            PopupMedia.Type.LINE_CHART -> LineChartPopupElementItem(element, media, popupContext, onSelected)
            else -> null
        }
    }
}
