/*
 * Wraps one map layer as an entry in the layers list, mirroring its load status, load error and
 * filter state into live data for the UI. Visibility, filter ability and uri are read from the
 * wrapped layer, and the uri depends on its concrete layer type. applyFilter rewires the mediator
 * live data to the new filter, so the visible flag and subtitle follow that filter's change
 * source. getExtent prefers the extent of the filtered features and falls back to the layer's full
 * extent.
 */
package app.layers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.editing.CoroutineLauncher
import app.featurelayer.isEmpty
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.RasterLayer
import com.esri.arcgisruntime.layers.UnsupportedLayer
import com.esri.arcgisruntime.layers.WmsLayer
import com.esri.arcgisruntime.layers.WmtsLayer
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.raster.ImageServiceRaster
import com.esri.fieldmaps.R
import kotlinx.coroutines.flow.Flow

class LayerInfoItem<T : Layer>(
    private val context: Context,
    index: Int,
    val parent: LayerInfoItem<*>?,
    layer: T,
    private val isFilterable: Boolean,
    reloadFlow: Flow<Unit>,
    val canToggle: Boolean,
) : LayerInfo(index, reloadFlow) {

    /** The layer shown; [replaceLayer] points the item at the instance the map holds for it. */
    var layer: T = layer
        private set

    /**
     * Captured once at construction; replaceLayer does not change it.
     */
    val name: String = layer.name
    override val displayName: String get() = name

    override val subtitle = MediatorLiveData<String>()

    /**
     * Starts from the layer's status at construction and changes only through updateLoadState.
     */
    val loadStatusData: MutableLiveData<LoadStatus> = MutableLiveData(layer.loadStatus)
    override val loadStatusLiveData: MutableLiveData<LoadStatus> get() = loadStatusData

    val loadErrorData = MutableLiveData(layer.loadError)
    override val loadErrorLiveData: MutableLiveData<ArcGISRuntimeException?> get() = loadErrorData

    var filter: LayerFilter? = null
    private val hasFilterData = MutableLiveData(filter != null)
    override val hasFilterLiveData: MutableLiveData<Boolean> get() = hasFilterData
    /**
     * Tracks whether the current filter is modified; the filter is null here, so it starts false.
     */
    @JvmField val visibleData = MediatorLiveData<Boolean>().apply { value = filter?.isFilterModified == true }
    override val visibleLiveData: LiveData<Boolean> get() = visibleData

    override val loadable get() = layer
    /**
     * Reads the layer directly, so the answer is current even before a posted status is delivered.
     */
    override fun isLoaded() = layer.loadStatus == LoadStatus.LOADED

    override fun canChangeVisibility() = canToggle && layer.canChangeVisibility()
    /**
     * All three must hold: the item was built filterable, the layer is a FeatureLayer, and isEmpty
     * reports it has features.
     */
    override fun canFilter(): Boolean {
        if (!isFilterable) return false
        val featureLayer = layer as? FeatureLayer ?: return false
        return !featureLayer.isEmpty()
    }

    override fun isVisible() = layer.isVisible
    override fun setVisible(isVisible: Boolean) {
        layer.isVisible = isVisible
    }

    // Load status changes arrive from the layer's listener, so values are posted
    override fun updateLoadState() {
        loadStatusData.postValue(layer.loadStatus)
        loadErrorData.postValue(layer.loadError)
    }

    /**
     * Expects to run on the main thread, since it sets live data values directly.
     */
    fun applyFilter(filter: LayerFilter?) {
        // Detaches the old filter's sources first, so changes to a replaced filter no longer
        // update this item.
        this.filter?.let {
            visibleData.removeSource(it.filtersChangedSource)
            subtitle.removeSource(it.filtersChangedSource)
        }
        this.filter = filter
        this.filter?.let { nonNullFilter ->
            visibleData.addSource(nonNullFilter.filtersChangedSource) {
                visibleData.value = nonNullFilter.isFilterModified
            }
            subtitle.addSource(nonNullFilter.filtersChangedSource) { subtitle.value = buildFilterSubtitle() }
        }
        // Set right away, so observers see the new filter's state without waiting for its source
        // to emit; passing null resets everything to no filter, false and an empty subtitle.
        hasFilterData.value = this.filter != null
        visibleData.value = this.filter?.isFilterModified ?: false
        subtitle.value = buildFilterSubtitle()
    }

    /**
     * With one entry the text names the field by its alias, or by its key when the alias is blank,
     * plus the entry value's name. With three entries the plural is chosen by 3 and shows the
     * count 3.
     */
    private fun buildFilterSubtitle(): String {
        val filterMap = filter?.filterMap ?: return ""
        if (filterMap.isEmpty()) return ""
        return if (filterMap.size == 1) {
            val firstEntry = filterMap.entries.first()
            val field = filter?.matchingFields?.firstOrNull { field -> field.name == firstEntry.key }
            val alias = CoroutineLauncher.nullIfBlank(field?.alias)
            context.resources.getQuantityString(R.plurals.layer_filters_subtitle, filterMap.size, alias ?: firstEntry.key, firstEntry.value.name)
        } else context.resources.getQuantityString(R.plurals.layer_filters_subtitle, filterMap.size, filterMap.size)
    }


    /**
     * The queried extent wins, so a filtered feature layer zooms to its shown features only.
     */
    override suspend fun getExtent() = queryFeatureExtent() ?: layer.fullExtent

    /**
     * Feature layers give a uri only for service feature tables and raster layers only for image
     * service rasters; any other case gives an empty string.
     */
    override val uri: String
        get() = when (val layer = layer) {
            is UnsupportedLayer -> "--"
            is ArcGISVectorTiledLayer -> layer.uri
            is ArcGISTiledLayer -> layer.uri
            is WmsLayer -> layer.uri
            is WmtsLayer -> layer.uri
            is FeatureLayer -> (layer.featureTable as? ServiceFeatureTable)?.uri ?: ""
            is ArcGISMapImageLayer -> layer.uri
            is RasterLayer -> (layer.raster as? ImageServiceRaster)?.uri ?: ""
            else -> ""
        }

    /** Points the item at [layer], the map's instance of its layer (the same one unless the map replaced it). */
    @Suppress("UNCHECKED_CAST")
    fun replaceLayer(layer: Layer) {
        this.layer = layer as T
    }

    /**
     * Two items are equal when they wrap equal layers, and the hash comes from the same layer.
     */
    override fun equals(other: Any?) = if (other is LayerInfoItem<*>) layer == other.layer else false

    override fun hashCode() = layer.hashCode()
}
