/*
 * Schedules and runs synchronization for one offline map item. Construction watches an auto-sync
 * toggle and a pending-edits flag, and may launch an initial sync or a delayed sync based on the
 * last sync date. scheduleSync starts a repeating ticker job wrapped in SyncTimerFlow. performSync
 * checks the network before handing off to the current user's SyncManager, and resetSyncState
 * cancels the job and decides whether to reschedule. lastSyncTime is shared by scheduling,
 * remainingSyncSeconds and the onLastSyncChanged callback, while getFeatureEdits separately
 * collects pending feature edits from every table in the map.
 */
package app.offline

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.extensions.isNetworkAvailable
import app.extensions.isWifiConnected
import app.ui.tickerFlow
import app.account.UserService
import app.offline2.LocalMapItem
import app.offline2.OfflineMapItem
import app.portal.addedFeatures
import app.portal.deletedFeatures
import app.portal.flattenedOperationalLayers
import app.portal.updatedFeatures
import app.sync.SyncManager
import app.ui.Result
import app.util.observeIn
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AutoSyncManager(
    application: Application,
    private val manualOnly: Boolean,
    @JvmField internal val config: LocalMapItem,
    private val scope: CoroutineScope,
    private val map: ArcGISMap,
    isAutoSyncEnabledFlow: Flow<Boolean>,
    private val isSyncAllowedProvider: () -> Boolean,
    private val initialSyncDate: Date?,
    private val onLastSyncChanged: ((Date?) -> Unit)?
) {

    @JvmField internal val context: Context = application

    /**
     * Resolved on every call, so a change of current user is picked up; with no user it yields
     * null and performSync starts nothing.
     */
    @JvmField internal val syncTaskProvider: () -> SyncManager? = { UserService.currentUser?.syncManager }

    private var syncStarted = false
    private var syncState: SyncErrorDescription? = null

    private var periodicSyncJob: Job? = null
    @JvmField internal val autoSyncEnabled: LiveData<Boolean> = isAutoSyncEnabledFlow.asLiveData()
    @JvmField internal val pendingEditsFlag: LiveData<Boolean> = SyncingStatusFlow(config.syncState).asLiveData()

    private var excludedTableNames = setOf<String>()
    private val lastSyncState = MutableLiveData<Date?>(null)
    val lastSyncStateLiveData: LiveData<Date?> = lastSyncState
    /**
     * Public and mutable; it is read when scheduleSync builds the ticker and in
     * remainingSyncSeconds, so a change only takes effect at the next schedule.
     */
    var syncIntervalMinutes = 15
    /**
     * Seeded with the initial date so the first delayed sync can be timed from it.
     */
    private var lastSyncTime: Date? = initialSyncDate

    init {

        // Cancel any existing work if auto sync is toggled off; the first delivered value is skipped
        var isInitialValue = true
        autoSyncEnabled.observeIn(scope) { enabled ->
            if (isInitialValue) {
                isInitialValue = false
                return@observeIn
            }
            // The value may be null; only an explicit false cancels, while true or null
            // reschedules.
            if (enabled == false)
                periodicSyncJob?.cancel()
            else
                scheduleSync()
        }

        val timestamp = OfflineDataManager.getSyncTimestamp(this.config.itemId)
        // An initial sync runs only for an OfflineMapItem with no stored timestamp, no initial
        // date, and auto sync currently reported as on.
        val shouldSync = (this.config is OfflineMapItem) &&
                timestamp == null && initialSyncDate == null && autoSyncEnabled.value == true

        // Schedule the initial sync if none has occurred
        if (shouldSync) {
            scope.launch {
                performSync(null)
            }
        }

        // If we have a last sync date, calculate when the next sync is due, then execute
        if (initialSyncDate != null && (autoSyncEnabled.value == true || !this.config.isEditable)) {
            scope.launch(
                context = Dispatchers.Main
            ) {
                // Example: with a 15-minute interval and a last sync 10 minutes ago this is 300 s;
                // if the sync is overdue the value is negative and delay returns at once.
                val seconds = this@AutoSyncManager.remainingSyncSeconds()
                delay(seconds * 1000L)
                performSync(null)

                // After the sync, this decides whether a periodic schedule starts.
                this@AutoSyncManager.resetSyncState()
            }
        }

        setupPendingEditsFlag()
    }

    private fun setupPendingEditsFlag() {
        pendingEditsFlag.observeIn(scope) { value ->
            if (value == true && manualOnly) {
                // In manual-only mode, pending edits trigger an immediate sync and then start the
                // timer.
                scope.launch {
                    performSync(null)
                    scheduleSync()
                }
            }
        }
    }

    private fun scheduleSync() {
        // Resets the baseline so remainingSyncSeconds counts from now.
        lastSyncTime = Date()
        val tickerFlow: Flow<Unit> = tickerFlow(
            initialDelay = syncIntervalMinutes * 60 * 1000L,
            period = syncIntervalMinutes * 60 * 1000L
        )

        // Each tick runs a sync (SyncTimerFlow), then reports lastSyncTime to the callback.
        val syncTimerFlow = SyncTimerFlow(tickerFlow, this).map {
            onLastSyncChanged?.invoke(lastSyncTime)
        }

        // Any earlier job is cancelled first so only one periodic job is active.
        periodicSyncJob?.cancel()
        periodicSyncJob = scope.launch {
            syncTimerFlow.collect()
        }

        remainingSyncSeconds()
    }

    fun resetSyncState() {
        // The initial date is kept only if scheduleSync has not replaced it.
        if (lastSyncTime != initialSyncDate)
            lastSyncTime = null
        onLastSyncChanged?.invoke(lastSyncTime)
        periodicSyncJob?.cancel()
        periodicSyncJob = null
        // This local shadows the property and is true only when the toggle is explicitly false.
        val manualOnly = autoSyncEnabled.value == false
        // An editable map that has auto sync off, or that is not manual-only, gets no new
        // schedule; the same holds while a sync is running.
        when {
            (manualOnly || !this.manualOnly) && this.config.isEditable -> {
                // Editable map without auto sync: clear the schedule
                lastSyncTime = null
                onLastSyncChanged?.invoke(lastSyncTime)
            }
            config.isSyncing() ->
            {
                lastSyncTime = null
                onLastSyncChanged?.invoke(lastSyncTime)
            }
            else -> {
                // Schedule sync
                if (syncStarted || initialSyncDate == null)
                    scheduleSync()
            }
        }
    }

    internal fun remainingSyncSeconds(): Int {
        // Without a baseline the result is 0, so a delay based on it is immediate.
        val lastSyncTime = lastSyncTime ?: return 0
        val millis = syncIntervalMinutes * 60 * 1000L
        val remaining = millis - (Date().time - lastSyncTime.time)
        val seconds = remaining / 1000L

        return seconds.toInt()
    }

    internal suspend fun performSync(onSync: (() -> Unit)?) {
        // Returns silently when a sync is already running or there is no network, without
        // resetting the schedule.
        if (this.config.isSyncing() || !context.isNetworkAvailable) {
            return
        }

        // Wi-Fi is always allowed, and other networks only when the provider permits them.
        val canSync = context.isNetworkAvailable &&
                (context.isWifiConnected || isSyncAllowedProvider())

        if (!canSync) {
            // Resetting lets the schedule be recomputed instead of leaving a stale job.
            resetSyncState()
            return
        }

        syncStarted = true

        // Clear failed item ID
        OfflineDataManager.itemFailures.remove(this.config.itemId)

        // Setup or resume sync
        syncTaskProvider()?.startSync(context, this.config, onSync)
    }

    /**
     * Returns a pair: the first list is the deleted features sorted by table priority, followed by
     * added and then updated features; the second is the deleted features unsorted.
     */
    suspend fun getFeatureEdits(): Pair<List<Feature>, List<Feature>> {
        val createdFeatures = mutableListOf<Feature>()
        val modifiedFeatures = mutableListOf<Feature>()
        val deletedFeatures = mutableListOf<Feature>()

        val createdMutex = Mutex()
        val modifiedMutex = Mutex()
        val deletedMutex = Mutex()

        val tables = map
            .flattenedOperationalLayers
            .filterIsInstance<FeatureLayer>()
            .mapNotNull { it.featureTable as? ArcGISFeatureTable }

        val allTables = map.tables
            .filterIsInstance<ArcGISFeatureTable>() + tables

        // coroutineScope waits for every launched query, three per table, all running
        // concurrently; each list has its own mutex because a mutable list is not safe for
        // concurrent addAll, and failed results are dropped.
        coroutineScope {
            allTables.forEach { table ->
                launch {
                    val result = table.updatedFeatures()
                    if (result is Result.Success)
                        createdMutex.withLock {
                            createdFeatures.addAll(result.value)
                        }
                }

                launch {
                    val result = table.addedFeatures()
                    if (result is Result.Success)
                        modifiedMutex.withLock {
                            modifiedFeatures.addAll(result.value)
                        }
                }

                launch {
                    val result = table.deletedFeatures()
                    if (result is Result.Success)
                        deletedMutex.withLock {
                            deletedFeatures.addAll(result.value)
                        }
                }
            }
        }

        val results = deletedFeatures.sortedWith(FeatureComparator()) +
                (modifiedFeatures + createdFeatures)

        return Pair(results, deletedFeatures)
    }

    private class FeatureComparator : Comparator<Feature> {
        override fun compare(firstValue: Feature?, secondValue: Feature?): Int {
            // Sorts in descending table priority, and a missing feature or table counts as 0.
            // Example: priorities 1 and 3 give 3 - 1 = 2, so the priority-3 feature sorts first.
            return (secondValue
                ?.featureTable
                ?.getPriority() ?: 0) - (firstValue?.featureTable?.getPriority() ?: 0)
        }
    }
}
