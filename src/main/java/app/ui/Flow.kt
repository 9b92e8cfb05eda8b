package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A Flow that emits a value at intervals in milliseconds
 * specified in [initialDelay] and [period].
 * @param initialDelay The initial delay of the flow in milliseconds.
 * @param period The delay between flow emissions.
 */
fun tickerFlow(initialDelay: Long, period: Long): Flow<Unit> = flow {
    // The first value is emitted after initialDelay, then one every period, until the collector
    // cancels.
    delay(initialDelay)
    // Never completes on its own; collection stops only by cancellation.
    while (true) {
        emit(Unit)
        delay(period)
    }
}
