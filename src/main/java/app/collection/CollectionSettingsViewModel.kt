package app.collection

import androidx.lifecycle.ViewModel
import com.esri.arcgisruntime.symbology.Symbol

/**
 * Activity-scoped state handed to the collection settings screen: the symbol of the feature being
 * collected (set by the feature editor before it opens the screen).
 */
class CollectionSettingsViewModel : ViewModel() {
    var selectedSymbol: Symbol? = null
}
