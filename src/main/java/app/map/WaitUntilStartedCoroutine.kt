package app.map

import app.alvevex.RaldetorManager
import app.alvevex.RaldetorManager.TrackingState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile
import kotlin.coroutines.resume

// Collects the state until the continuation is resumed, once tracking is running or has failed.
internal suspend fun RaldetorManager.waitUntilStarted(continuation: CancellableContinuation<Unit>) {
    this@waitUntilStarted.state
        .transformWhile { emit(it); continuation.isActive }
        .collect(StartedStateCollector(continuation))
}

class StartedStateCollector(
    private val continuation: CancellableContinuation<Unit>
) : FlowCollector<TrackingState> {
    override suspend fun emit(value: TrackingState) {
        // Resumes on running or any failure. Collection stops once the continuation is no longer active.
        if (continuation.isActive &&
            (value == TrackingState.RunningState || value is TrackingState.FailedState)
        ) {
            continuation.resume(Unit)
        }
    }
}
