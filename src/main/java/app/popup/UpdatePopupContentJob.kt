package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.attachments.awaitAttachments
import app.util.valueOrNull
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds an attachments tab only when a user-visible attachment exists.
 */
private suspend fun PopupContainerViewModel.updatePopupContent(
    updatedItems: MutableList<HandlerResult>,
    popupManager: PopupManager
) {
    // A failed attachment fetch gives null, which is handled like an empty list.
    val attachments: List<PopupAttachment>? = withContext(Dispatchers.Default) {
        popupManager.attachmentManager.awaitAttachments().valueOrNull()
    }
    // Add the attachments item only if there is an attachment other than the GNSS metadata file.
    if (attachments.orEmpty().any { it.name != "_gnss_metadata.json" }) {
        updatedItems.add(HandlerResult.Attachments)

        // Assigning new updatedItems to live data will cause a change event.
        relatedItemsData.value = updatedItems
        // Select the first item if nothing is selected.
        if (selectedIndexData.value == RecyclerView.NO_POSITION) {
            // Selection moves to the first tab only when none was selected; an existing choice is
            // kept.
            selectedIndex.value = 0
        }
    }
}
