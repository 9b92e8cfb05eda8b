package markup

import androidx.lifecycle.ViewModel
import app.map.MapViewModel
import app.markup2.MarkupElement
import app.markup2.MarkupLayer

/**
 * The hand-over to the markup element sheet: the map screen puts the layer, the element and its map
 * view model here before it opens the sheet; MarkupViewModelFactory builds the sheet's view model
 * from them and finishes the segue.
 */
class MarkupSegue : ViewModel() {
    @JvmField var markupLayer: MarkupLayer? = null
    @JvmField var selection: MarkupElement? = null
    @JvmField var hasSelection = false

    private var mapViewModel: MapViewModel? = null

    val context: MapViewModel
        get() = checkNotNull(mapViewModel)

    fun attach(mapViewModel: MapViewModel) {
        this.mapViewModel = mapViewModel
    }

    fun finishSegue() {
        markupLayer = null
        selection = null
        hasSelection = false
        mapViewModel = null
    }
}
