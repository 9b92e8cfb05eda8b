package app.favorites

import androidx.lifecycle.ViewModel
import com.esri.fieldmaps.MainViewModel

/**
 * Hands the map controller to FavoritesViewModel.ViewModelFactory; the factory clears it after use.
 */
class FavoritesSegue : ViewModel() {
    var mapController: MainViewModel? = null
    var pendingValue: Any? = null
    var isPending: Boolean = false
}
