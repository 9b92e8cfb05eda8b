/*
 * Dismisses the template picker by hiding the location target, clearing the mode when the edit
 * session is a MainViewModel, then returning true as the navigation result.
 */
package app.editing

import app.extensions.findNavigationController
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment

internal class CloseTemplatePickerJob(private val fragment: FeatureTemplatePickerFragment) {
    operator suspend fun invoke() {
        fragment.viewModel.editSession.hideLocationTarget()
        (fragment.viewModel.editSession as? MainViewModel)?.modeLiveData?.value = null
        fragment.findNavigationController().setResult(true)
    }
}
