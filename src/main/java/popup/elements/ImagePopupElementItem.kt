/*
 * Fills an image media item's URLs: after the base item loads, the source and link URLs are passed
 * through the popup manager's substitute and written to LiveData, then the loading flag is
 * cleared.
 */
package popup.elements

import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import com.esri.fieldmaps.R

/**
 * Displays the source image for a [MediaPopupElement].
 */
class ImagePopupElementItem(
    element: MediaPopupElement,
    media: PopupMedia,
    expressionManager: PopupExpressionManager,
    loadExpressions: ((MediaPopupItem) -> Unit)?
) : MediaPopupItem(element, media, expressionManager, loadExpressions) {

    /** Substituted URL of the source image. */
    val title = MutableLiveData<String>()

    /**
     * The same LiveData instance as title, so a value set on title is read here too.
     */
    val imageUrl: MutableLiveData<String> = title

    /** Substituted URL link. */
    val linkUrl = MutableLiveData<String>()

    /**
     * The same LiveData instance as linkUrl, not a copy.
     */
    val link: MutableLiveData<String> = linkUrl

    val isLoading = MutableLiveData(false)

    val isExpanded = MutableLiveData(false)

    override val layoutResId = R.layout.image_popup_element_item
    override val viewType = R.layout.image_popup_element_item_preview

    /**
     * super.load() runs first, before any substitution; since values are set with LiveData.value,
     * this must run on the main thread.
     */
    override suspend fun load() {
        super.load()
        title.value = hostContext.popupManager.substitute(popupMedia.value.sourceUrl)
        linkUrl.value = hostContext.popupManager.substitute(popupMedia.value.linkUrl)
        isLoading.value = false
    }
}
