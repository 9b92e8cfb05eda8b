/*
 * Publishes a popup's content state to the view model. It first gets the popup's manager cache.
 * Then, on the main thread, it sets the popup and feature data, builds the list of toggle items
 * and resets the selected index. The body runs inside withContext(Dispatchers.Main) because
 * LiveData setValue must be called on the main thread.
 */
package app.popup

import androidx.lifecycle.viewModelScope
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.mapping.popup.Popup
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupUsageCoroutine(
    private val viewModel: PopupContainerViewModel,
    private val popup: Popup,
    private val feature: ArcGISFeature?,
) {
    suspend fun invokeSuspend() {
        // The cache lookup runs on the caller's dispatcher, before the switch to Main.
        val popupManagerCache = viewModel.expressionManagerCache.getPopupExpressionManager(popup)
        withContext(Dispatchers.Main) {
            val popupManager = popupManagerCache.popupManager
            viewModel.mutablePopupData.setValue(popupManagerCache)
            viewModel.featureData.setValue(feature)
            // The list always starts with one Enabled entry. A Disabled entry is added only when
            // media of a known type exist. This same list object is also passed to
            // updatePopupContent below.
            val popupItems = mutableListOf<ToggleState>(ToggleState.Enabled.INSTANCE)
            if (popupManager.isShowMedia()) {
                val popupExpressionManager = viewModel.popupData.value
                // Only media of a known type counts towards the media item
                var popupMediaList = popupExpressionManager?.popupManager?.let {
                    it.popup.popupDefinition.media.filter { media ->
                        media.type != PopupMedia.Type.UNKNOWN
                    }
                } ?: emptyList()
                if (popupMediaList.isNotEmpty()) {
                    popupItems.add(ToggleState.Disabled.INSTANCE)
                }
            }
            if (popupManager.isShowAttachments()) {
                if (popupManager.getAttachmentManager() != null) {
                    // launch returns at once, so the attachment update carries on in
                    // viewModelScope while this block goes on to publish the list.
                    viewModel.viewModelScope.launch {
                        viewModel.updatePopupContent(popupItems, popupManager)
                    }
                }
            }
            viewModel.relatedItemsData.setValue(popupItems)
            val selectIndex = viewModel.selectedIndexData.value
            // An index of -1 moves to 0, the first item. Null or any other index is left
            // unchanged.
            if (selectIndex != null && selectIndex == -1) {
                viewModel.mutableSelectedIndexData.setValue(0)
            }
        }
    }
}
