/*
 * Defines the shared state and behaviour of an entry in the layers list, plus a helper that finds
 * the extent of a feature layer's shown features. Subclasses supply the loadable, name, uri and
 * visibility, while the base class holds live data for visibility, busy and loading state.
 * reloadLayer loads the layer again, re-applies the map's filter for item entries, then refreshes
 * the load state.
 */
package app.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.MapViewModel
import app.portal.queryExtent
import app.portal.tryLoad
import app.ui.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import kotlinx.coroutines.flow.Flow

abstract class LayerInfo(val index: Int, val reloadFlow: Flow<Unit>?) {
    abstract val displayName: String
    abstract val uri: String

    abstract val loadable: Loadable?

    open fun isLoaded(): Boolean = loadStatusLiveData.value == LoadStatus.LOADED
    abstract val loadStatusLiveData: MutableLiveData<LoadStatus>

    abstract fun updateLoadState()
    abstract val loadErrorLiveData: MutableLiveData<ArcGISRuntimeException?>

    open val subtitle = MutableLiveData<String>()

    abstract fun canChangeVisibility(): Boolean
    abstract fun canFilter(): Boolean
    open val hasFilterLiveData: MutableLiveData<Boolean> get() = loadingState
    abstract fun isVisible(): Boolean
    abstract fun setVisible(isVisible: Boolean)

    open val visibleLiveData: LiveData<Boolean> get() = visible

    val loadingState = MutableLiveData(false)
    val visible = MutableLiveData(false)
    val busy = MutableLiveData(false)

    var reloadPending = false
    var reloadCallback: (() -> Unit)? = null

    val fromCache = false

    /**
     * Does nothing when there is no loadable. The listener is attached only while tryLoad runs, so
     * LayerStatusListener sees just the status changes of this reload.
     */
    suspend fun reloadLayer(mapViewModel: MapViewModel) {

        val layer = this.loadable ?: return
        val statusListener = LayerStatusListener(this, mapViewModel)
        layer.addLoadStatusChangedListener(statusListener)
        layer.tryLoad()
        layer.removeLoadStatusChangedListener(statusListener)
        // Only items wrap a real layer that the map view model can hold a filter for, so only they
        // get the filter re-applied.
        if (this is LayerInfoItem<*>) {
            applyFilter(mapViewModel.getLayerFilter(this.layer))
        }
        // Runs last, so the live data shows the status the reload finished with.
        updateLoadState()
    }

    abstract suspend fun getExtent(): Envelope?
}

/**
 * The extent of the features a feature layer shows under its definition expression. Null for
 * other layers, a layer without a table or a failed query, so the caller falls back to the
 * layer's full extent.
 */
suspend fun LayerInfoItem<*>.queryFeatureExtent(): Envelope? {
    val featureLayer = layer as? FeatureLayer ?: return null
    val parameters = QueryParameters().apply { whereClause = featureLayer.definitionExpression }
    // Any result other than a success holding an envelope, such as a failed query, gives null.
    return (featureLayer.featureTable?.queryExtent(parameters) as? Result.Success<Envelope, Exception>)?.value
}
