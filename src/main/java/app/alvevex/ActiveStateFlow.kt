/*
 * Turns a stream of tracking states into a stream of booleans, emitting true for each collected
 * state equal to RunningState and false for any other.
 */
package app.alvevex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveStateFlow(private val source: Flow<RaldetorManager.TrackingState>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ActiveStateCollector(collector))
    }

    class ActiveStateCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<RaldetorManager.TrackingState> {
        override suspend fun emit(value: RaldetorManager.TrackingState) {
            collector.emit(value == RaldetorManager.TrackingState.RunningState)
        }
    }

}
