/*
 * Completes the worker's future with doWork's result, or with any error it throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.startWorkCoroutine() {
    try {
        future.set(doWork())
    } catch (t: Throwable) {
        future.setException(t)
    }
}
