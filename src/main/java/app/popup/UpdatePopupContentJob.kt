package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.portal.fetchAttachments
import app.editing.valueOrNull
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds an attachments tab only when a user-visible attachment exists.
 */
suspend fun PopupContainerViewModel.updatePopupContent(
    updatedItems: MutableList<ToggleState>,
    popupManager: PopupManager
) {
    // A failed attachment fetch gives null, which is handled like an empty list.
    val attachments: List<PopupAttachment>? = withContext(Dispatchers.Default) {
        popupManager.attachmentManager.fetchAttachments().valueOrNull()
    }
    // Add the attachments item only if there is an attachment other than the GNSS metadata file.
    if (attachments.orEmpty().any { it.name != "_gnss_metadata.json" }) {
        updatedItems.add(ToggleState.Unavailable.INSTANCE)

        // Assigning new updatedItems to live data will cause a change event.
        relatedItemsData.value = updatedItems
        // Select the first item if nothing is selected.
        if (selectedIndexData.value == RecyclerView.NO_POSITION) {
            // Selection moves to the first tab only when none was selected; an existing choice is
            // kept.
            mutableSelectedIndexData.value = 0
        }
    }
}
