/*
 * Backs the attachments section of a popup. load fills the title, subtitle and display mode from
 * the popup element, fetches attachments off the main thread and wraps each one in an
 * AttachmentItem that reports clicks back here. The item list and the expanded state are published
 * as LiveData for the layout to observe. Clicking an attachment turns it into quick look items
 * through the same attachment manager and hands them to onQuickLookRequest, which does nothing
 * unless a host has set it.
 */
package popup.elements

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.editing.CoroutineLauncher
import app.popup.expression.PopupExpressionManager
import app.portal.fetchAttachments
import app.ui.Result
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.attachments.AttachmentItem

class AttachmentsElementItem(
    private val context: Context,
    private val element: AttachmentsPopupElement,
    popupContext: PopupExpressionManager,
    scope: CoroutineScope,
) : PopupElementItem<AttachmentsPopupElement>(element, popupContext, scope), AttachmentItem.Callbacks {

    /**
     * Starts as an empty list, so observers see no rows until load replaces it.
     */
    @JvmField val attachmentItems = MutableLiveData<List<AttachmentItem>>(listOf())

    /**
     * Private mutable holder; layouts bind to the read-only view below.
     */
    private val displayMode = MutableLiveData(DisplayMode.List)
    @JvmField val displayModeLive: LiveData<DisplayMode> = displayMode

    /**
     * Optional callback invoked when a quick look view should be displayed for this element.
     */
    var onQuickLookRequest: ((List<QuickLookItem>) -> Unit)? = null

    override val layoutResId: Int = R.layout.attachments_popup_element_item

    override suspend fun load() {
        titleText.value = element.title.ifEmpty {
            context.resources.getString(R.string.popup_attachments_title_place_holder)
        }
        subtitleText.value = element.description
        // AUTO, LIST and any unrecognised type all map to List; only PREVIEW gives Preview.
        displayMode.value = when (element.displayType) {
            PopupAttachmentsDisplayType.AUTO, PopupAttachmentsDisplayType.LIST -> DisplayMode.List
            PopupAttachmentsDisplayType.PREVIEW -> DisplayMode.Preview
            else -> DisplayMode.List
        }

        // Load the attachments.
        val assetInfos = findAttachments(popupContext.popupManager.attachmentManager)
        // Create attachment items.
        val items = assetInfos.toMutableList().map { attachmentInfo ->
            AttachmentItem(context, scope, attachmentInfo, false, this)
        }
        // The section opens expanded only when at least one attachment remains after fetching and
        // filtering, so a failed fetch leaves it collapsed.
        expanded.value = items.isNotEmpty()
        attachmentItems.value = items
    }

    // Fetches the attachments, leaving out the GNSS metadata file; failures yield an empty list.
    private suspend fun findAttachments(attachmentManager: PopupAttachmentManager?): List<PopupAttachment> =
        withContext(Dispatchers.Default) {
            // A null manager and a Failure result both fall through to an empty list, so neither
            // case reaches load as an error.
            attachmentManager?.fetchAttachments()?.let { result ->
                when (result) {
                    is Result.Success -> result.value.filterNot { it.name == "_gnss_metadata.json" }
                    is Result.Failure -> emptyList()
                }
            } ?: emptyList()
        }

    /**
     * Uses the same attachment manager that supplied the attachments, so the quick look items
     * match what was listed.
     */
    override fun onAttachmentClick(attachment: PopupAttachment) {
        onQuickLookRequest?.invoke(CoroutineLauncher.toQuickLookItems(attachment, popupContext.popupManager.attachmentManager))
    }

    override fun onAttachmentAction(attachmentItem: AttachmentItem, view: View) {
    }
}
