/*
 * Drives a timer flow by collecting it and discarding its values.
 */
package app.offline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun syncTimerLoop(timer: Flow<Unit>) {
    timer.collect()
}
