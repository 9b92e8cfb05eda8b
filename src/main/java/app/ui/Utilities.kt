package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * Runs a block that is cancelled when it does not complete within [timeMillis].
 * @param timeMillis The timeout in milliseconds.
 * @param block The block to wrap in a timeout.
 */
internal suspend fun CoroutineScope.tryWithTimeout(timeMillis: Long, block: suspend () -> Unit) {
    // On timeout, throws TimeoutCancellationException to the caller instead of returning quietly.
    withTimeout(timeMillis) {
        block()
    }
}
