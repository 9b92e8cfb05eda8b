package app.extensions

import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.ArcGISTiledLayer
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.layers.RasterLayer
import com.esri.arcgisruntime.layers.WmsLayer
import com.esri.arcgisruntime.layers.WmtsLayer
import com.esri.arcgisruntime.raster.ImageServiceRaster
import java.net.URI

/** The URL of the service a layer's data comes from; null for a layer without one (local data). */
fun Layer.layerResource(): String? = when (this) {
    is FeatureLayer -> featureTable?.tableResource()
    is ArcGISVectorTiledLayer -> uri
    is ArcGISTiledLayer -> uri
    is ArcGISMapImageLayer -> uri
    is WmsLayer -> uri
    is WmtsLayer -> uri
    is RasterLayer -> (raster as? ImageServiceRaster)?.uri
    else -> null
}

/** The URL of the service a table's data comes from; null for a table on the device. */
fun FeatureTable.tableResource(): String? = (this as? ServiceFeatureTable)?.uri

/**
 * The server of a URL as scheme and authority joined (the form LayersViewModel compares), null
 * when the URL doesn't parse or has neither.
 */
fun String.serverOrigin(): String? {
    val uri = try {
        URI(this)
    } catch (e: Exception) {
        return null
    }
    val scheme = uri.scheme ?: return null
    val authority = uri.authority ?: return null
    return scheme + authority
}
