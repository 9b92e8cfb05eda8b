package app.sync2

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.map.MapNavigationMode
import app.map.MapViewModel
import app.offline.AutoSyncManager
import app.offline.OfflineDataManager
import app.offline2.LocalMapItem
import app.ui.ConsumableEvent
import app.util.formatDate
import com.esri.fieldmaps.R
import java.util.GregorianCalendar
import kotlinx.coroutines.launch

/**
 * The sync panel of an offline map: the map area's local edits, its sync button (title, colour,
 * enabled state) and the time of its last sync. [syncRepository] is the map's auto-sync manager.
 */
internal class SyncViewModel(
    @JvmField val syncRepository: AutoSyncManager,
    private val mapViewModel: MapViewModel,
    application: Application
) : AndroidViewModel(application), EditedFeatureListItem.Callbacks {

    /** True while the map area syncs; the sync button then cancels the sync. */
    @JvmField val isSyncing: LiveData<Boolean> = syncRepository.pendingEditsFlag

    private val editedFeaturesSource = MutableLiveData<List<EditedFeatureListItem>>(emptyList())
    @JvmField val editedFeatures: LiveData<List<EditedFeatureListItem>> = editedFeaturesSource

    @JvmField val syncButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(mapViewModel.map) { value = isSyncAllowed(this@SyncViewModel) }
        addSource(editedFeatures) { value = isSyncAllowed(this@SyncViewModel) }
        addSource(isSyncing) { value = isSyncAllowed(this@SyncViewModel) }
    }

    @JvmField val syncNowTitle: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(isSyncing) { value = syncTitle() }
        addSource(editedFeatures) { value = syncTitle() }
    }

    @JvmField val lastSyncText: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(isSyncing) { value = lastSyncDescription() }
    }

    @JvmField val syncButtonColor: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(isSyncing) {
            // A failed last sync shows the button in the error colour.
            val failed = syncRepository.config.syncState.value == LocalMapItem.SyncState.SYNC_FAILED
            value = ContextCompat.getColor(application, if (failed) R.color.color_error else R.color.color_primary)
        }
    }

    /** No network when the sync button was pressed. */
    @JvmField val errorEventData = MutableLiveData<ConsumableEvent<Unit>>()

    /** Not on Wi-Fi while the user's settings don't allow syncing over cellular data. */
    @JvmField val errorEventData2 = MutableLiveData<ConsumableEvent<Unit>>()

    // The edits are read again when a sync ends.
    private var wasSyncing = false
    private val syncEndObserver = Observer<Boolean> { syncing ->
        if (wasSyncing && syncing != true) loadEditedFeatures()
        wasSyncing = syncing == true
    }

    init {
        isSyncing.observeForever(syncEndObserver)
        loadEditedFeatures()
    }

    private fun loadEditedFeatures() {
        viewModelScope.launch {
            val (features, deleted) = syncRepository.getFeatureEdits()
            editedFeaturesSource.value = features.map { feature ->
                val isDeleted = deleted.any { it === feature }
                EditedFeatureListItem(getApplication(), viewModelScope, feature, this@SyncViewModel, isSyncing, isDeleted, !isDeleted)
            }
        }
    }

    private fun syncTitle(): String {
        val resources = getApplication<Application>().resources
        val count = editedFeatures.value?.size ?: 0
        return when {
            isSyncing.value == true -> resources.getString(R.string.syncing)
            count > 0 -> resources.getQuantityString(R.plurals.sync_local_edits, count, count)
            else -> resources.getString(R.string.sync)
        }
    }

    private fun lastSyncDescription(): String? {
        val resources = getApplication<Application>().resources
        if (syncRepository.config.syncState.value == LocalMapItem.SyncState.SYNC_FAILED) return resources.getString(R.string.sync_failed)
        val timestamp = OfflineDataManager.getSyncTimestamp(syncRepository.config.itemId) ?: return null
        return GregorianCalendar().apply { timeInMillis = timestamp }.formatDate(resources, true)
    }

    /** Selects the tapped edited feature on the map and zooms to it. */
    override fun onSelected(item: EditedFeatureListItem) {
        mapViewModel.selectElement(item.feature)
        mapViewModel.requestZoom(item.feature, MapNavigationMode.ZoomTo, true)
    }

    override fun onCleared() {
        isSyncing.removeObserver(syncEndObserver)
        super.onCleared()
    }

    companion object {
        /**
         * A sync can be started (or the running one cancelled) once the map has loaded and the
         * area has local edits to send or is syncing.
         */
        @JvmStatic
        fun isSyncAllowed(viewModel: SyncViewModel): Boolean =
            viewModel.mapViewModel.map.value != null &&
                (viewModel.isSyncing.value == true || !viewModel.editedFeatures.value.isNullOrEmpty())
    }
}
