/*
 * A lazy Flow that applies transform to each source value as it is collected and emits the result.
 */
package app.extensions

import kotlinx.coroutines.flow.Flow

class MappedFlow<T, R>(private val source: Flow<T>, private val transform: (T) -> R) : Flow<R> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<R>) {
        source.collect { value -> collector.emit(transform(value)) }
    }
}
