package app.map

import app.alvevex.RaldetorManager
import app.alvevex.RaldetorManager.TrackingState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume

// Keeps collecting the state; the continuation is resumed once tracking is running or has failed.
internal suspend fun RaldetorManager.waitUntilStarted(continuation: CancellableContinuation<Unit>) {
    this@waitUntilStarted.state.collect(StartedStateCollector(continuation))
}

class StartedStateCollector(
    private val continuation: CancellableContinuation<Unit>
) : FlowCollector<TrackingState> {
    override suspend fun emit(value: TrackingState) {
        // Resumes on running or any failure. Collection continues afterwards, so a second matching
        // state would resume the continuation again, which throws.
        if (value == TrackingState.RunningState || value is TrackingState.FailedState) {
            continuation.resume(Unit)
        }
    }
}
