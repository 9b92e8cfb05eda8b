/*
 * Presents a map's tracks lines layer as a LayerInfo entry whose load status reports whether the
 * map holds a LinesFeatureLayer yet. The status becomes LOADED at construction if one is present.
 * Otherwise a list listener on the operational layers sets it once one appears, and
 * updateLoadState can re-check at any time. Visibility and extent act on the helper's tracks
 * layer, returning false or null while it is absent.
 */
package app.layers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.portal.queryExtent
import app.editing.valueOrNull
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.util.ListChangedEvent
import com.esri.arcgisruntime.util.ListChangedListener
import tracking2.LinesFeatureLayer
import tracking2.TracksLayerHelper

class TracksLayerInfoItem(
    private val layerItem: TracksLayerHelper,
    private val map: ArcGISMap,
) : LayerInfo(0, null) {

    /**
     * Read once at construction, so it stays empty if the helper has no tracks layer at that
     * point.
     */
    override val displayName = layerItem.tracksLayer?.linesLayer?.name ?: ""
    private val loadStatus = MutableLiveData(LoadStatus.LOADING)
    override val loadStatusLiveData: MutableLiveData<LoadStatus> = loadStatus
    override val loadErrorLiveData: MutableLiveData<ArcGISRuntimeException?> = MutableLiveData<ArcGISRuntimeException?>(null)
    override val loadable: Loadable? get() = null
    override fun canFilter() = false
    override fun canChangeVisibility() = true
    override val uri = ""
    override val visibleLiveData: LiveData<Boolean> = MutableLiveData(true)
    override val hasFilterLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun isVisible() =
        layerItem.tracksLayer?.linesLayer?.isVisible ?: false

    override fun setVisible(visible: Boolean) {
        layerItem.tracksLayer?.let {
            // The arrows overlay is toggled along with the lines so the two stay in step, while
            // isVisible reads only the lines layer.
            it.linesLayer.isVisible = visible
            it.arrowsOverlay.isVisible = visible
        }
    }

    override suspend fun getExtent() =
        layerItem.tracksLayer?.linesLayer?.featureTable?.let {
            it.queryExtent(QueryParameters()).valueOrNull()
        }

    override fun updateLoadState() {
        loadStatus.value = if (hasTracksLayer()) LoadStatus.LOADED else LoadStatus.LOADING
    }

    /**
     * Runs after the property initializers above, so loadStatus already exists when it is set
     * here.
     */
    init {
        if (hasTracksLayer()) {
            loadStatus.value = LoadStatus.LOADED
        } else {
            // Stays loading until a tracks lines layer is added to the map
            map.operationalLayers.addListChangedListener(object : ListChangedListener<Layer> {
                override fun listChanged(event: ListChangedEvent<Layer>?) {
                    if (hasTracksLayer()) {
                        // The listener removes itself after the first match, so later list changes
                        // do not touch the status again.
                        event?.source?.removeListChangedListener(this)
                        loadStatus.value = LoadStatus.LOADED
                    }
                }
            })
        }
    }

    private fun hasTracksLayer() =
        map.operationalLayers.any { it is LinesFeatureLayer }

}
