/*
 * Backs a picker of datum transformations for a location profile. Construction hands the profile
 * to loadListItems on the main thread, and filteredItems recomputes a name-filtered copy of
 * itemList whenever itemList or searchQuery changes. A tap goes through handleItemSelection, which
 * acts on the row's status: it emits the chosen transformation, starts a download and marks the
 * row Downloading, or offers a callback that puts the row back to Downloadable. Each outgoing
 * signal is a ConsumableEvent in a mutable holder, which observers see only as read-only LiveData.
 */
package app.locationprofile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.isNetworkAvailable
import app.ui.ConsumableEvent
import app.ui.postEvent
import com.esri.arcgisruntime.geometry.TransformationCatalog
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.DatumTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class TransformationPickerViewModel(application: Application,profile: LocationProfile) : AndroidViewModel(application) {

    @JvmField val loading = MutableLiveData(false)
    @JvmField var filterText = ""

    /**
     * Each event stream keeps its mutable holder private or internal, so only this class, its
     * companion or same-module code can emit, while observers get the same object typed as
     * read-only LiveData.
     */
    private val transformationEvent = MutableLiveData<ConsumableEvent<DatumTransformation>>()
    val transformationEvents: LiveData<ConsumableEvent<DatumTransformation>> = transformationEvent

    internal val itemSelectEvent = MutableLiveData<ConsumableEvent<DatumTransformationViewModel>>()
    val itemSelectEvents: LiveData<ConsumableEvent<DatumTransformationViewModel>> = itemSelectEvent

    private val networkErrorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val networkErrorEvents: LiveData<ConsumableEvent<Unit>> = networkErrorEvent

    data class DownloadFailedInfo(val downloadProgressState: DownloadProgressState,val retryCallback: ()->Unit)
    private val downloadFailedEvent = MutableLiveData<ConsumableEvent<DownloadFailedInfo>>()
    val downloadFailedEvents: LiveData<ConsumableEvent<DownloadFailedInfo>> = downloadFailedEvent

    data class DownloadCancellationInfo(val datumTransformation: DatumTransformation, val cancelCallback: ()->Unit)
    internal val cancelDownloadEvent = MutableLiveData<ConsumableEvent<DownloadCancellationInfo>>()
    val cancelDownloadEvents: LiveData<ConsumableEvent<DownloadCancellationInfo>> = cancelDownloadEvent

    /**
     * Set on every download request made while the network is up, even when the request returns
     * false; the cancel callback clears it only if it still points at the cancelled row.
     */
    internal var pendingItem: DatumTransformationViewModel? = null
    internal val itemList = MutableLiveData<List<DatumTransformationViewModel>>()
    val itemListEvents: LiveData<List<DatumTransformationViewModel>> = itemList

    @JvmField val searchQuery = MutableLiveData<String>()

    val filteredItems: MediatorLiveData<List<DatumTransformationViewModel>>
    init {

        val mld = MediatorLiveData<List<DatumTransformationViewModel>>()
        // Shared by every refreshQuery call so that a new pass cancels the one still running;
        // withContext throws on return in a cancelled pass, so a stale result never reaches mld.
        var job: Job? = null
        // Cancels a running filter pass and recomputes the filtered list for the current query
        fun refreshQuery() {
            job?.cancel()
            job = viewModelScope.launch {
                // The query is read once when the pass starts; a later change starts a fresh pass
                // rather than altering this one.
                val query = searchQuery.value
                val filtered = withContext(Dispatchers.Default) {
                    TransformationFilterContinuation(this@TransformationPickerViewModel, query)
                }
                mld.value = filtered
            }
        }
        // A change in either source reruns the filter, and addSource also fires for a source that
        // already holds a value once mld becomes active.
        mld.addSource(itemListEvents) { refreshQuery() }
        mld.addSource(searchQuery) { refreshQuery() }
        this.filteredItems = mld
        viewModelScope.launch(Dispatchers.Default) {
            // The rows are made by the first commit's loadListItems (LoadListItems.kt), which also
            // gives each row its status and wires its taps; it runs on the main dispatcher.
            val list = TransformationCatalog.getTransformationsBySuitability(profile.sourceSpatialReference, profile.targetSpatialReference, profile.extent)
            withContext(Dispatchers.Main) { loadListItems(profile, application, this@TransformationPickerViewModel) }
        }
    }

    companion object {

        /**
         * One filter pass of [filteredItems] over a shared job holder (init's refreshQuery, as the
         * observer groups run it): cancels the running pass, then filters the list by the query
         * current when the pass starts, off the main thread.
         */
        @JvmStatic
        fun refilterItems(filterJob: Ref.ObjectRef<Job?>, viewModel: TransformationPickerViewModel, target: MediatorLiveData<List<DatumTransformationViewModel>>) {
            filterJob.element?.cancel()
            filterJob.element = viewModel.viewModelScope.launch {
                val query = viewModel.searchQuery.value
                target.value = withContext(Dispatchers.Default) { TransformationFilterContinuation(viewModel, query) }
            }
        }

        fun handleItemSelection(viewModel:TransformationPickerViewModel, item:DatumTransformationViewModel, transformation:DatumTransformation,application: Application) {
            // Acts only on Selectable, Downloadable and Downloading; any other status, including a
            // null value, falls to the empty branch and does nothing.
            when(item.status.value) {
                DatumTransformationViewModel.DatumTransformationStatus.Selectable -> viewModel.transformationEvent.postEvent(transformation)
                DatumTransformationViewModel.DatumTransformationStatus.Downloadable -> {
                    if(application.applicationContext.isNetworkAvailable) {
                        with(ProjectionEngineFilesDownloadManager) {
                            // Each progress update goes to a new DownloadProgressHandler for this
                            // row; only a true return moves the row to Downloading, so a refused
                            // request leaves it Downloadable.
                            if(requestTransformation(item.datumTransformation, { DownloadProgressHandler(item,viewModel).invoke(it) })) {
                                item.status.value = DatumTransformationViewModel.DatumTransformationStatus.Downloading
                            }
                        }

                        viewModel.pendingItem = item
                    } else {
                        // With no network, nothing is requested, the row keeps its status and
                        // pendingItem is left unchanged.
                        viewModel.networkErrorEvent.postEvent()
                    }
                }
                DatumTransformationViewModel.DatumTransformationStatus.Downloading -> {
                    // The cancel callback does not run here; it takes effect only if the observer
                    // invokes it.
                    viewModel.cancelDownloadEvent.postEvent(DownloadCancellationInfo(transformation,ResetDownloadStateLambda(item, viewModel)))
                }
                else -> {}
            }
        }

        /**
         * Builds and returns a ()->Unit without running it; the status reset and the pendingItem
         * check happen only when that lambda is invoked.
         */
        private fun ResetDownloadStateLambda(item: DatumTransformationViewModel, vm: TransformationPickerViewModel) = {
            ResetStatusLambda(item)
            if (item == vm.pendingItem)
                vm.pendingItem = null
        }

        /**
         * A null or blank query keeps every row; otherwise a row stays if its name contains the
         * query, ignoring case, so "abc" keeps a row named "xABCy". A null itemList yields an
         * empty list.
         */
        private fun TransformationFilterContinuation(vm: TransformationPickerViewModel, search: String?) =vm.itemList.value?.filter { transformation ->
            search.isNullOrBlank() || transformation.name.contains(search,true)
        } ?: listOf()

        private fun ResetStatusLambda(item: DatumTransformationViewModel) {
            item.status.value = DatumTransformationViewModel.DatumTransformationStatus.Downloadable
        }

    }


}
