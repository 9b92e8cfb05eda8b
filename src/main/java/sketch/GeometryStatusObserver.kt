package sketch

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.editing.EditFeatureViewModel
import com.esri.arcgisruntime.geometry.Geometry

/**
 * Recomputes the feature editor's status message when the edited geometry changes (add a point,
 * or update the selected one); [kind] is the slot the view model registers it under.
 */
class GeometryStatusObserver(
    private val target: MediatorLiveData<String>,
    private val viewModel: EditFeatureViewModel,
    private val application: Application,
    val kind: Int
) : Observer<Geometry?> {
    override fun onChanged(value: Geometry?) {
        target.value = viewModel.getStatusMessage(application)
    }
}
