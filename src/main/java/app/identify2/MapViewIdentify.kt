/*
 * Identifies a screen point against every content in parallel jobs on the caller's context and
 * reports a single state through refreshState. Results are gathered into shared sections on the
 * main dispatcher. A 750 ms timer may report partial results early, and after all jobs finish a
 * final state is chosen unless something was already reported.
 */
package app.identify2

import android.graphics.Point
import com.esri.arcgisruntime.mapping.view.MapView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun MapView.identify(
    layers: List<IdentifyContent>,
    scope: CoroutineScope,
    screenCoord: Point,
    refreshState: (IdentifyState) -> Unit
) {
    // Claimed by whichever path reports first (timer, multiple results or final step), so
    // refreshState is called at most once.
    val hasResults = AtomicBoolean(false)
    // Tells the final step that the timer has fired, even when the timer reported nothing because
    // no results had arrived yet.
    val dispatchedTimeout = AtomicBoolean(false)

    val sections = IdentifySections()

    // Scope bound to the caller's coroutine; identify jobs run in it
    val authorizedScope = CoroutineScope(coroutineContext)

    val timeoutJob = scope.launch(Dispatchers.Default) {
        delay(750L)

        dispatchedTimeout.set(true)

        // Partial results are reported only if at least one has arrived and no state has been
        // sent.
        if (isActive && sections.totalCount != 0 && hasResults.compareAndSet(false, true)) {
            launch(Dispatchers.Main) {
                refreshState(IdentifyState.Timeout(sections))
            }
        }
    }

    // joinAll also waits for the main-dispatcher launches nested in each job, because a job
    // completes only after its children, so all results are added before the final step.
    layers
        .map { identifyContent ->
            authorizedScope.launch(Dispatchers.Default) {
                val result = identifyContent.identify(
                    this@identify,
                    screenCoord,
                    22.0,
                    500
                )

                if (result != null &&
                    isActive && authorizedScope.isActive
                ) {
                    // All additions to sections run on the main dispatcher, so addResult and the
                    // count check are not interleaved.
                    launch(Dispatchers.Main) {
                        sections.addResult(identifyContent, result)

                        result.sublayers?.forEach { subLayerIdentifyResult ->
                            sections.addResult(identifyContent, subLayerIdentifyResult.identifyResult)
                        }

                        // As soon as the count passes one, the multiple-results state is sent
                        // without waiting for the other jobs.
                        if (sections.totalCount > 1 &&
                            hasResults.compareAndSet(false, true)
                        ) {
                            refreshState(
                                IdentifyState.MultipleResults(sections)
                            )
                        }
                    }
                }
            }
        }
        .joinAll()

    // Skipped if the timer or a job already reported, or if the caller's scope is no longer
    // active.
    if (
        authorizedScope.isActive && hasResults.compareAndSet(false, true)
    ) {
        if (sections.totalCount != 0) {
            // Results that arrived after the timer fired are still shown as multiple results
            // rather than as a single result.
            if (dispatchedTimeout.get()) {
                refreshState(
                    IdentifyState.MultipleResults(sections)
                )
            } else {
                // Stops the pending timer before the single result is shown.
                timeoutJob.cancel()

                // Only the first section is reported; if there are no sections, no state is sent.
                sections.sections.value?.firstOrNull()?.let { section ->
                    refreshState(
                        IdentifyState.SingleResult(section)
                    )
                }
            }
        } else {
            refreshState(
                IdentifyState.EmptyState.INSTANCE
            )
        }
    }

    // Reached after the final decision, whether or not this step itself reported a state.
    sections.isLoading.value = false
}
