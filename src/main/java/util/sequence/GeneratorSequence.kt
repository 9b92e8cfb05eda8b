/*
 * Lazy sequence in which start gives the first element, step derives each next element from the
 * previous one, and the first null ends it. Each iterator starts again from start.
 */
package util.sequence

class GeneratorSequence<out T: Any>(private val start: () -> T?, private val step: (previousValue: T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator()

    private inner class GeneratorIterator : Iterator<T> {

        // State: -2 not started, -1 value handed out and next not computed, 0 ended, 1 value
        // ready.
        private var nextState: Int = -2
        private var nextValue: T? = null

        private fun calcNext() {
            // step receives the element last returned, which is never null because null ends the
            // sequence.
            nextValue = if (nextState == -2) start() else step(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            if (nextState == 0) {
                throw NoSuchElementException()
            }

            val result = nextValue as T
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }
            return nextState == 1
        }

    }
}
