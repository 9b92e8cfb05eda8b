package tracking2

import com.esri.tracks.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.reduce
import kotlinx.coroutines.launch

/**
 * A class that sets up stationary updates for tracking, launching the [LklUpdateJob] when
 * stationary tracking is enabled, and canceling the previous job whenever the setting changes.
 *
 * @param manager The [TrackingManager] instance to use for setting up stationary updates.
 */
class StationaryUpdatesSetup(private val manager: TrackingManager) {

    /**
     * Sets up stationary updates for tracking based on the enabled state of the
     * stationaryTrackingEnabled setting. [LklUpdateJob] runs when the setting is `true`.
     *
     * @param scope The coroutine scope to use for the flow collection.
     */
    suspend fun setup(scope: CoroutineScope) {
        // Subscribe to the stationaryTrackingEnabled setting to enable or disable stationary updates.
        // That setting is the tracking battery optimization (TrackingSettings's activeState), with
        // which a stationary device stops receiving location updates (MotionTrackerWithFusedClient).
        val stationaryTrackingFlow: Flow<Boolean> =
            manager.settings.activeState

        // Using a custom collector that only allows emitting a Job? to the collector of this flow.
        // The previous job is canceled before the current one is kept.
        StationaryFlowCollector(stationaryTrackingFlow, scope, manager).reduce { previousJob, currentJob ->
            previousJob?.cancelAndJoin()
            // reduce keeps only the newest job, and each previous job is fully cancelled and
            // joined before the next value is processed, so at most one update job runs at a time.
            // reduce throws NoSuchElementException if the flow completes without emitting, and
            // never returns while the settings flow stays open.
            return@reduce currentJob
        }
    }

    /**
     * A custom flow collector that launches the [LklUpdateJob] when the stationary updates
     * setting is `true` and emits `null` when the setting is `false`.
     *
     * @param stationaryTrackingFlow The [Flow] of the stationaryTrackingEnabled setting.
     * @param scope The coroutine scope to use for launching the job.
     * @param manager The [TrackingManager] instance passed to the [LklUpdateJob].
     */
    private class StationaryFlowCollector(
        private val stationaryTrackingFlow: Flow<Boolean>,
        private val scope: CoroutineScope,
        private val manager: TrackingManager
    ): Flow<Job?> {
        /**
         * Cold flow: each collection starts a new collection of the setting flow.
         */
        override suspend fun collect(collector: FlowCollector<Job?>) {
            stationaryTrackingFlow.collect(StationaryFlowEmitter(collector, scope, manager))
        }

        /**
         * T is unchecked; emit casts each value to Boolean and throws ClassCastException for
         * anything else.
         */
        private class StationaryFlowEmitter<T>(
            private val collector: FlowCollector<Job?>,
            private val scope: CoroutineScope,
            private val manager: TrackingManager
        ): FlowCollector<T> {
            override suspend fun emit(value: T) {
                val shouldUpdate = value as Boolean

                // Launch the job to update stationary tracks if stationary tracking is enabled.
                // Use null otherwise.
                val job = if (shouldUpdate) {
                    // Launched in the caller's scope, so the job outlives this collector unless
                    // cancelled through reduce or that scope.
                    scope.launch {
                        // collectLatest cancels the running LklUpdateJob work whenever the feature
                        // source emits again.
                        manager.database.featureSource.collectLatest(LklUpdateJob(manager)::run)
                    }
                } else {
                    // Emitting null still reaches reduce, which cancels the previous job, turning
                    // updates off.
                    null
                }

                // Emit the current job.
                collector.emit(job)
            }
        }
    }

}
