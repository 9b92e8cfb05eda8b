package layers

import android.content.Context
import app.layers.LayerInfo
import app.layers.LayerInfoItem
import app.layers.SublayerItem
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.mapping.tools.layers.LayerFilterManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The layers list's rows for this layer: its own row, then a row for each sublayer of a map image
 * layer. A feature layer can be filtered when [isFilterable] says so or the map's filters give it a
 * filter; [onChanged] runs whenever the layer is shown or hidden; [canToggle] lets the rows switch
 * visibility.
 */
fun Layer.toLayerListItems(
    context: Context,
    index: Int,
    parent: LayerInfoItem<*>?,
    isFilterable: Boolean,
    filters: LayerFilterManager?,
    onChanged: () -> Unit,
    canToggle: Boolean
): List<LayerInfo> {
    val reloadFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val filterable = isFilterable || (this is FeatureLayer && filters?.getLayerFilter(this) != null)
    val item = LayerInfoItem(context, index, parent, this, filterable, reloadFlow, canToggle)
    addVisibilityChangedListener { onChanged() }
    val items = arrayListOf<LayerInfo>(item)
    if (this is ArcGISMapImageLayer) {
        sublayers.forEachIndexed { position, sublayer ->
            items.add(SublayerItem(index + position + 1, item, sublayer, reloadFlow, canToggle))
        }
    }
    return items
}
