/*
 * Waits 750 ms, then shows the fragment's progress indicator at the given point, but only if the
 * referenced job is still unfinished. It records show times on the fragment and logs the gap since
 * the previous showing.
 */
package com.esri.fieldmaps

import analytics.Analytics
import com.esri.arcgisruntime.geometry.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun progressIndicatorCoroutine(
    jobRef: Ref.ObjectRef<Job?>,
    fragment: MainFragment,
    point: Point
) {
    // Only show the indicator when the job is still running after a short delay
    delay(750L)
    // The job is read after the delay, so a job assigned to the reference later is still seen; a
    // null job shows nothing.
    val job = jobRef.element
    if (job != null && !job.isCompleted) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastShown = fragment.lastProgressShownTime
        if (lastShown != null) {
            // The logged value is the gap since the last showing: a previous show at 2000 and now
            // 5000 logs 3000.
            Analytics.logEvent(
                "Progress Indicator",
                "Single Progress indicator shown",
                value = (currentTimeMillis - lastShown).toFloat()
            )
            fragment.lastProgressShownTime = currentTimeMillis
        } else {
            fragment.lastProgressShownTime = currentTimeMillis
            fragment.firstProgressShownTime = currentTimeMillis
        }
        fragment.isSheetExpandedFlag = true
        fragment.model.showProgressIndicator.value = true
        fragment.positionIdentifyProgress(point)
        // If markupJob has already completed, the indicator just shown is hidden again.
        fragment.markupJob?.let { if (it.isCompleted) fragment.model.showProgressIndicator.value = false }
    }
}
