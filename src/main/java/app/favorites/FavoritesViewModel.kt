/*
 * Keeps the current user's favorites list and a finished-loading flag, and derives from both
 * whether the empty state should show. loadFavorites fills in each item's label, notes and
 * address, then publishes the list and sets the flag. Item callbacks arrive through
 * FavoriteItem.Listener and are posted as one-shot events for the UI. ViewModelFactory takes the
 * map controller out of the segue and clears the segue.
 */
package app.favorites

import app.editing.CoroutineLauncher
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.browse.LiveDataObserver
import app.favorites2.FavoriteItem
import app.location2.GnssServices
import app.map.MeasureFormatter
import app.map.formatLocation
import app.ui.ConsumableEvent
import com.esri.fieldmaps.MainViewModel
import kotlinx.coroutines.launch

class FavoritesViewModel(application: Application, val mapController: MainViewModel) :
    AndroidViewModel(application), FavoriteItem.Listener {

    /**
     * requireNotNull throws IllegalArgumentException if no user is signed in when this view model
     * is built.
     */
    val userInfo = requireNotNull(UserService.currentUser).userSettings
    val favoritesRepository = requireNotNull(UserService.currentUser).favoritesManager

    val favoritesList = MutableLiveData<List<FavoriteItem>>(emptyList())
    val favoritesListData: LiveData<List<FavoriteItem>> = favoritesList

    /**
     * Despite its name, this becomes true only after loadFavorites has published the list, not
     * while items are loading.
     */
    val loadingState = MutableLiveData<Boolean>(false)
    val loadingData: LiveData<Boolean> = loadingState

    // Re-evaluated whenever the loaded flag or the list changes
    val showEmpty: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loadingData) { value = isShowingEmpty(this@FavoritesViewModel) }
        addSource(favoritesListData, LiveDataObserver(8, this, this@FavoritesViewModel))
    }

    val editRequests = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val editRequestData: LiveData<ConsumableEvent<FavoriteItem>> = editRequests

    val selectRequests = MutableLiveData<ConsumableEvent<FavoriteItem>>()
    val selectRequestData: LiveData<ConsumableEvent<FavoriteItem>> = selectRequests

    /**
     * Loads the favorite items and initializes their properties.
     */
    fun loadFavorites() {
        val favoriteItems = favoritesRepository.getItems().apply {
            forEach {
                // Registering as listener routes item updates and removals to onUpdated and
                // onRemoved.
                it.listener = this@FavoritesViewModel
                it.updateLabel { point ->
                    MeasureFormatter.describeGeometry(
                        point,
                        mapController.mapView?.spatialReference,
                        userInfo,
                        getApplication<Application>().applicationContext
                    )
                }

                // The cast throws ClassCastException if the unit system state holds any other
                // type.
                it.notes.setValue(
                    formatLocation(
                        getApplication<Application>().applicationContext.resources,
                        GnssServices.locationStateAlias.value,
                        it.location.value,
                        userInfo.unitSystemState.value as com.esri.arcgisruntime.UnitSystem
                    )
                )

                // The address lookup runs asynchronously and may finish after the list is
                // published. It is skipped when the map controller has no locator task.
                viewModelScope.launch {
                    mapController.locatorTask?.let { task -> it.updateAddress(task) }
                }
            }
        }

        // The list is set before the flag, so showEmpty sees the new list when the flag flips.
        // Both calls use setValue, so this must run on the main thread.
        favoritesList.setValue(favoriteItems.toList())
        loadingState.setValue(true)
    }

    /**
     * Posts a select request for the item.
     *
     * @param favoriteItem The favorite item.
     */
    override fun onUpdated(favoriteItem: FavoriteItem) {
        CoroutineLauncher.postEvent(selectRequests, favoriteItem)
    }

    /**
     * Posts an edit request for the item.
     *
     * @param favoriteItem The favorite item.
     */
    override fun onRemoved(favoriteItem: FavoriteItem) {
        // A removal is posted to editRequests, not to selectRequests.
        CoroutineLauncher.postEvent(editRequests, favoriteItem)
    }

    class ViewModelFactory(
        val application: Application,
        val favoritesSegue: FavoritesSegue
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            val favoritesVm = FavoritesViewModel(application, checkNotNull(favoritesSegue.mapController))
            // Clearing the segue means a second create call fails unless the controller is set
            // again.
            favoritesSegue.mapController = null
            favoritesSegue.pendingValue = null
            favoritesSegue.isPending = false
            // This returns a FavoritesViewModel whatever modelClass was requested.
            return favoritesVm as T
        }
    }

    companion object {
        /**
         * Determines if the empty state should be displayed.
         *
         * @param viewModel The FavoritesViewModel instance.
         * @return True if loading has finished and the list is empty, otherwise false.
         */
        fun isShowingEmpty(viewModel: FavoritesViewModel) =
            viewModel.loadingData.value == true && viewModel.favoritesListData.value?.size == 0
    }
}
