package app.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.offline2.DataItem
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The map whose on-demand area the user is about to download, shared by the maps list and the
 * download screen (activity scope): the list sets the map and where a downloaded area is reported.
 */
class MapAreaSelectionViewModel : ViewModel() {

    /** What to do once the area is chosen. */
    interface Callback {
        fun onAction()
    }

    /** The map the area is taken from. */
    val selectedItem = MutableLiveData<DataItem?>()

    /** Where the download screen reports the area it downloaded. */
    var mapAreaEvents: MutableSharedFlow<MapAreaItem>? = null

    var pendingNavigation: Callback? = null
}

/** An on-demand map area downloaded from [map]. */
class MapAreaItem(@JvmField val map: DataItem)
