package app.common

import com.esri.arcgisruntime.data.ServiceFeatureTable
import com.esri.arcgisruntime.layers.FeatureLayer

/**
 * Whether the feature layer can be taken offline with a map area: a layer of a feature service
 * whose service allows sync, or a layer whose data isn't served (it travels with the map).
 */
fun isOffline(featureLayer: FeatureLayer): Boolean {
    val table = featureLayer.featureTable as? ServiceFeatureTable ?: return true
    return table.layerInfo?.capabilities?.isSupportsSync == true
}
