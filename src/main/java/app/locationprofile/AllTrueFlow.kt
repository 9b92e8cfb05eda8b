package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A special type of flow that is very  similar to the standard kotlinx flow `combine` function, but it only
 * emits `true` when the latest values of all flows passed into it are `true`.
 */
class AllTrueFlow(private vararg val flows: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Nothing is emitted until every flow has emitted once; after that, each new value from any
     * flow emits a fresh result, so repeated values can appear.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        combine(*flows) { results -> results.all { it } }.collect(collector)
}
