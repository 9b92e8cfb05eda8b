package app.browse

import androidx.lifecycle.ViewModel
import app.browse2.BrowseItem

/**
 * The row whose details the map details screen shows (activity scope): the maps list sets it before
 * it navigates there.
 */
class MapDetailsItemViewModel : ViewModel() {
    var item: BrowseItem<*>? = null
}
