/*
 * Renames an attachment to text taken from a submitted input result, then passes the renamed
 * attachment to the callback on the main dispatcher.
 */
package app.editing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.picker.InputResult
import com.esri.utilities.attachments.QuickLookItem
import kotlinx.coroutines.Dispatchers
import popup.attachments.AttachmentItem

internal class RenameAttachmentJob(private val info: InputResult, private val name: String?, private val viewModel: EditFeatureViewModel, private val attachment: AttachmentItem, private val callback: ((item: QuickLookItem) -> Unit)?) {
    operator suspend fun invoke() {
        // The input must be InputResult.Submitted; any other result makes this cast throw.
        var newName = (info as InputResult.Submitted).value
        // The name is added as an extension: input "photo" with name "jpg" becomes "photo.jpg",
        // and a null name keeps the input unchanged.
        if (name != null) newName += "." + name
        // No callback runs when the controller is null or the rename returns null.
        viewModel.attachmentController?.renameAttachment(attachment, newName)?.let { newAttachment ->
            viewModel.viewModelScope.launch(Dispatchers.Main) { RenameAttachmentCallbackJob(callback, newAttachment)() }
        }
    }
}
