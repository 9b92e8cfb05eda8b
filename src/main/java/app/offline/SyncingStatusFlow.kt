/*
 * Turns a state flow into a Boolean flow that reports whether the current state equals SYNCING;
 * since a state flow never completes, collection runs until it is cancelled.
 */
package app.offline

import app.offline2.LocalMapItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SyncingStatusFlow(private val upstream: MutableStateFlow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SyncingStatusCollector(collector))
    }

    class SyncingStatusCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Two different non-syncing states in a row both give false, so downstream can get
            // repeated values.
            collector.emit(value == LocalMapItem.SyncState.SYNCING)
        }
    }
}
