package tracking2

import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun LineManager.process(
    collector: Flow<TrackPoint>,
    spatialReference: SpatialReference?
) {
    coroutineScope {
        // Each new processing run waits for the previous one to finish
        val prevJob = processJob
        // processJob is replaced before the previous job ends, so runs form a chain. This call
        // returns only when its own run completes.
        processJob = launch {
            prevJob?.join()
            processFlow(
                collector, spatialReference
            )
        }
    }
}
