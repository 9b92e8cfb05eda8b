package observers

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.editing.EditFeatureViewModel
import com.esri.arcgisruntime.mapping.view.LocationDisplay

/**
 * Recomputes the feature editor's status colour when the map's auto-pan mode changes (recentering
 * on the location is what makes a collect button use the location); [kind] is the slot the view
 * model registers it under.
 */
class PanModeColorObserver(
    val kind: Int,
    private val target: MediatorLiveData<Int>,
    private val viewModel: EditFeatureViewModel
) : Observer<LocationDisplay.AutoPanMode?> {
    override fun onChanged(value: LocationDisplay.AutoPanMode?) {
        target.value = viewModel.getStatusColorRes()
    }
}
