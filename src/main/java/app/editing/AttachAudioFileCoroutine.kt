/*
 * Adds a recorded audio stream as an attachment through the owner, then either shows the failure
 * or registers the new attachment.
 */
package app.editing

import app.ui.Result
import java.io.File
import java.io.InputStream

/**
 * Persist the audio recording to the [FeatureLayer] and delete the temporary file.
 */
class AttachAudioFileCoroutine(
    private val owner: EditFeatureAttachmentsItem,
    private val stream: InputStream,
    private val fileName: String, private val mimeType: String, private val tempFile: File,
) {
    suspend operator fun invoke() {
        owner.addAttachment(stream, fileName, mimeType).apply {
            // This runs before the result is checked, so the temporary file is removed on failure
            // as well.
            tempFile.delete()
            when (this) {
                is Result.Failure -> owner.showAttachError(exception)
                is Result.Success -> owner.addNewAttachment(value)
            }
        }
    }
}
