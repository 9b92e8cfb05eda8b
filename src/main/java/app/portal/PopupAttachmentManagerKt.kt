/*
 * Renames a popup attachment by copying its file into a new attachment under the new name and then
 * deleting the original, returning any exception as a failed Result.
 */
package app.portal

import app.ui.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import java.io.FileInputStream

suspend fun PopupAttachmentManager.renameAttachment(
  attachment: PopupAttachment,
  newName: String
): Result<PopupAttachment, Exception> {
  return tryResult {
    // Re-add the attachment's file under the new name, then remove the old attachment.
    val newAttachment: PopupAttachment = FileInputStream(attachment.filePath).use { inputStream ->
      addAttachment(newName, attachment.contentType, inputStream)
    }
    
    // Waits for the new attachment's load status before the original is deleted.
    newAttachment.awaitLoadStatus()
  
    deleteAttachment(attachment)
    
    newAttachment
  }
}
