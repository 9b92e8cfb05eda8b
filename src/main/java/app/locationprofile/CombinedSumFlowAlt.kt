/*
 * Sums the most recent Int from each flow, emitting a new total whenever one emits after all have
 * emitted.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedSumFlowAlt(private val flows: Array<Flow<Int>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        combine(*flows) { it.sum() }
            .collect(collector)
    }
}
