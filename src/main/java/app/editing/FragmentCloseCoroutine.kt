/*
 * Closing the feature sheet hides the location target and clears the mode. It then shows the given
 * feature's popup, or hides the sheet when the feature is null.
 */
package app.editing

import com.esri.arcgisruntime.data.Feature
import app.popup.PopupHistory

internal suspend fun FeatureSheetFragment<*>.closeFragment(
    feature: Feature?,
    callback: PopupHistory?
) {
    with(viewModel) {
        mainViewModel.hideLocationTarget()
        mainViewModel.modeLiveData.value = null
    }

    if (feature != null) {
        showFeaturePopup(feature, callback)
    } else {
        // With no bottom sheet helper or sheet controller, nothing is hidden.
        bottomSheetHelper?.sheetController?.hideSheet()
    }
}
