/*
 * Wraps an upstream ticker so that each tick runs a sync, records analytics, and is then passed
 * downstream as Unit; the sync starts only when the flow is collected.
 */
package app.offline

import app.analytics4.Analytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import offline.analytics.OfflineEvent

class SyncTimerFlow(private val upstream: Flow<Unit>, private val syncManager: AutoSyncManager) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SyncTimerCollector(collector, syncManager))
    }

    class SyncTimerCollector<T>(private val collector: FlowCollector<Unit>, private val syncManager: AutoSyncManager) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The sync call comes before tracking and forwarding, so downstream sees a tick only
            // after performSync returns.
            syncManager.performSync(null)
            OfflineEvent.SyncInMapAutosync.track()
            Analytics.track("Offline", syncManager.syncIntervalMinutes.toString())
            collector.emit(Unit)
        }
    }
}
