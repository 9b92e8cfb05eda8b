package app.jobs

import com.esri.arcgisruntime.concurrent.Job
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the job and suspends until it is done. [onProgress] runs on each progress change and
 * [onDone] once when the job has finished; cancelling the caller cancels the job.
 */
suspend fun <T : Job> T.awaitJob(onProgress: T.() -> Unit = {}, onDone: T.() -> Unit = {}) {
    suspendCancellableCoroutine<Unit> { cont ->
        val progressListener = Runnable { onProgress() }
        val doneListener = object : Runnable {
            override fun run() {
                removeJobDoneListener(this)
                removeProgressChangedListener(progressListener)
                onDone()
                if (cont.isActive) cont.resume(Unit)
            }
        }
        addProgressChangedListener(progressListener)
        addJobDoneListener(doneListener)
        cont.invokeOnCancellation {
            removeProgressChangedListener(progressListener)
            this@awaitJob.cancel()
        }
        start()
    }
}
