package observers

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.editing.EditFeatureViewModel

/**
 * Recomputes the feature editor's status message when its busy flag changes; [kind] is the slot
 * the view model registers it under.
 */
class BusyStatusObserver(
    val kind: Int,
    private val target: MediatorLiveData<String>,
    private val viewModel: EditFeatureViewModel,
    private val application: Application
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        target.value = viewModel.getStatusMessage(application)
    }
}
