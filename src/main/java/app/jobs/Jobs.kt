package app.jobs

import app.portal.CallbackRunnable
import app.portal.CancelJobHandler
import app.portal.InvokeActionRunnable
import app.portal.JobMessageListener
import app.portal.ResumeUnitTask
import com.esri.arcgisruntime.concurrent.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts the job and suspends until it is done. [onProgress] runs on each progress change and
 * [onStatus] on each status change and added message; cancelling the caller detaches the
 * listeners and cancels the job (CancelJobHandler).
 */
suspend fun <T : Job> T.awaitJob(onProgress: T.() -> Unit = {}, onStatus: T.() -> Unit = {}) {
    val progress: () -> Unit = { onProgress() }
    val status: () -> Unit = { onStatus() }
    suspendCancellableCoroutine<Unit> { cont ->
        addProgressChangedListener(InvokeActionRunnable(progress))
        addJobDoneListener(ResumeUnitTask(cont))
        addStatusChangedListener(CallbackRunnable(status))
        addJobMessageAddedListener(JobMessageListener(status))
        val cancelHandler = CancelJobHandler(this, progress, cont, status)
        cont.invokeOnCancellation { cancelHandler.invoke(it) }
        start()
    }
}
