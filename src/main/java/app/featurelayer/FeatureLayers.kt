package app.featurelayer

import com.esri.arcgisruntime.layers.FeatureLayer

/**
 * A feature layer is empty when it has no feature table or its table holds no features. A table
 * whose count isn't known (-1, as a service table reports before it has counted) is not empty.
 */
fun FeatureLayer.isEmpty(): Boolean {
    val table = featureTable ?: return true
    return table.totalFeatureCount == 0L
}
