/*
 * Turns one callback-driven transformation download into a suspending call. The progress handler
 * is given the continuation and progressBar, and cancellation goes to the error handler.
 * Afterwards the shared counter is decremented.
 */
package app.locationprofile

import androidx.lifecycle.MutableLiveData
import com.esri.arcgisruntime.geometry.DatumTransformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

suspend fun LocationProfileUpdater.startTransformationsDownload(
    transformationFile: DatumTransformation,
    progressBar: MutableLiveData<Int>,
    remainingTasks: AtomicInteger,
    completionLiveData: MutableStateFlow<Boolean>
) {
    suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        ProjectionEngineFilesDownloadManager.requestTransformation(
            transformationFile,
            { TransformationProgressHandler(this, transformationFile, progressBar, cancellableContinuation).invoke(it) }
        )

        cancellableContinuation.invokeOnCancellation { TransformationErrorHandler(transformationFile).invoke(it) }
    }
    // Example: with three downloads sharing a counter of 3, the first two write false and only the
    // last, reaching 0, writes true.
    completionLiveData.value = remainingTasks.decrementAndGet() == 0
}
