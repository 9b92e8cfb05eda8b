/*
 * Attaches a captured photo file through the edit fragment's attachment controller, then deletes
 * the file; callable as a suspend function of a coroutine scope.
 */
package app.editing

import com.esri.fieldmaps.editing.EditFeatureFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope

class PhotoResultCleanup(
    private val fragment: EditFeatureFragment,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanUp()

    suspend fun cleanUp(): Unit {
        fragment.viewModel.attachmentController?.attachPhoto(file)
        file.delete()
    }
}
