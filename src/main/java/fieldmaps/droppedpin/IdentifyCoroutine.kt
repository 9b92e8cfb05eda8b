/*
 * Identifies what lies under a screen point for the dropped pin and publishes the result as
 * identify sections. Inside the callback it passes tracks results to their handler, marks the
 * segue pending and selects the map view model. Timeout and multiple results pass through, a
 * single result becomes one section, and anything else gives empty sections.
 */
package fieldmaps.droppedpin

import android.graphics.Point
import androidx.lifecycle.viewModelScope
import app.identify2.IdentifySections
import app.identify2.IdentifyState
import app.tracks.identify.TracksIdentifyResult
import com.esri.fieldmaps.MainViewModelKt.findTracksLayerResult
import com.esri.fieldmaps.TracksLayerResultHandler

suspend fun DroppedPinViewModel.identify(screenPoint: Point) {
    mapViewModel.identify(screenPoint) { result ->
        findTracksLayerResult(result, viewModelScope, TracksLayerResultHandler(mapViewModel) as (TracksIdentifyResult) -> Unit)
        segue.pending = true
        mapViewModel.locatorTask
        segue.setSelected(mapViewModel)

        when (result) {
            is IdentifyState.Timeout -> segue.results.value = result.results
            is IdentifyState.MultipleResults -> segue.results.value = result.results
            is IdentifyState.SingleResult -> segue.results.value = IdentifySections().apply {
                insertSection(result.section)
            }
            else -> segue.results.value = IdentifySections()
        }
        // Loading is cleared only once the identify callback has run.
        loading.value = false
    }
}
