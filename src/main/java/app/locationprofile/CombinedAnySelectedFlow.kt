/*
 * Emits true while any given flow's latest value is other than DownloadError.None, recomputed on
 * each emission once every flow has emitted.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedAnySelectedFlow(private val flows:Array<Flow<DownloadProgressState.DownloadError>>):Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(*flows) { it.any { flow -> flow != DownloadProgressState.DownloadError.None } }
            .collect(collector)
    }
}
