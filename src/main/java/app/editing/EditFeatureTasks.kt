package app.editing

import com.esri.arcgisruntime.mapping.ArcGISMap

/**
 * The feature editor's map observer (EditFeatureViewModel collects the map's changes with it):
 * when another map replaces the one the edited feature belongs to, the editor closes.
 */
class OnMapEvent(private val viewModel: EditFeatureViewModel) : suspend (ArcGISMap?) -> Unit {
    override suspend fun invoke(map: ArcGISMap?) {
        val editedMap = viewModel.featureState.formManager?.map
        if (map != null && editedMap != null && map != editedMap) {
            CoroutineLauncher.trigger(viewModel.closeRequestEvents)
        }
    }
}
