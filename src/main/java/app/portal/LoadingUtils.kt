package app.portal

import app.ui.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.LocalItem
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Awaits a [ListenableFuture] result and returns the value or throws the exception. */
suspend fun <T> ListenableFuture<T>.awaitFuture(): T = suspendCancellableCoroutine { cont ->
    val listener = object : Runnable {
        override fun run() {
            // The listener is one-shot, so it removes itself before resuming; otherwise it would
            // keep a reference to the finished coroutine.
            removeDoneListener(this)
            if (cont.isCancelled) return
            // get() on a completed future either returns the value or throws, so runCatching turns
            // it into a success or failure resume.
            cont.resumeWith(runCatching { get() })
        }
    }
    addDoneListener(listener)
    cont.invokeOnCancellation {
        removeDoneListener(listener)
        // Passing false cancels the future without interrupting work already running.
        cancel(false)
    }
}

/** 
 * Awaits a [Loadable] until its loading status either loads successfully or fails to load. 
 * Returns immediately if the [Loadable] is already loaded or failed to load.
 */
suspend fun <T : Loadable> T.awaitLoaded() {
    // A loadable that has already finished would never fire the done-loading listener again, so
    // waiting would hang.
    if (loadStatus == LoadStatus.LOADED ||
        loadStatus == LoadStatus.FAILED_TO_LOAD) {
        return
    }
    suspendCancellableCoroutine<Unit> { cont ->
        val listener = object : Runnable {
            override fun run() {
                removeDoneLoadingListener(this)
                if (cont.isCancelled) return
                cont.resume(Unit)
            }
        }
        addDoneLoadingListener(listener)
        // Cancellation only detaches the listener; the load itself keeps running.
        cont.invokeOnCancellation { this@awaitLoaded.removeDoneLoadingListener(listener) }
    }
}

/**
 * Starts loading a [Loadable] and awaits the completion. If the loading ended in failure, throws the load error,
 * or an [com.esri.arcgisruntime.ArcGISRuntimeException] with an unknown error if there is none.
 */
suspend fun <T : Loadable> T.awaitLoadStatus(): Unit = suspendCancellableCoroutine<Unit> { cont ->
    val resumeWithLoadStatus = {
        when (loadStatus) {
            LoadStatus.LOADED -> cont.resume(Unit)
            // A null load error still fails the caller, using an unknown-domain runtime exception
            // with code -9999.
            LoadStatus.FAILED_TO_LOAD -> cont.resumeWithException(
                loadError ?: ArcGISRuntimeException(
                    -9999,
                    ArcGISRuntimeException.ErrorDomain.UNKNOWN,
                    "Unknown error",
                    "",
                    null
                )
            )
            else -> cont.resume(Unit)
        }
    }

    // Local items are not loaded here; their current load status is used directly.
    when (this@awaitLoadStatus) {
        is LocalItem -> resumeWithLoadStatus()
        else -> {
            val listener = object : Runnable {
                override fun run() {
                    removeDoneLoadingListener(this)
                    if (cont.isCancelled) return
                    resumeWithLoadStatus()
                }
            }
            // The cancellation handler is registered before the load starts so a cancel during the
            // load still detaches the listener.
            cont.invokeOnCancellation { this@awaitLoadStatus.removeDoneLoadingListener(listener) }
            // Failed items are loaded again with retryLoadAsync().
            if (loadStatus == LoadStatus.FAILED_TO_LOAD) retryLoadAsync() else loadAsync()
            // The listener is added after the load call; if loading has already finished by then,
            // it still runs once for the final status.
            addDoneLoadingListener(listener)
        }
    }
}

/** Returns [Result.Success] containing the value of the [ListenableFuture] or a [Result.Failure] with the exception. */
suspend fun <T> ListenableFuture<T>.tryAwait(): Result<T, Exception> = try {
    // Cancellation of the caller is an Exception too, so it also comes back as a Failure instead
    // of propagating.
    Result.Success(awaitFuture())
} catch (e: Exception) {
    Result.Failure(e)
}

/** Returns [Result.Success] containing Unit if the [Loadable] loaded. Otherwise, [Result.Failure] with exception. */
suspend fun <T : Loadable> T.tryLoad(): Result<Unit, Exception> = try {
    awaitLoadStatus()
    Result.Success(Unit)
} catch (e: Exception) {
    Result.Failure(e)
}

/** Runs [block] and returns [Result.Success] with its value, or [Result.Failure] with the exception it threw. */
inline fun <T> tryResult(block: () -> T): Result<T, Exception> = try {
    Result.Success(block())
} catch (e: Exception) {
    Result.Failure(e)
}
