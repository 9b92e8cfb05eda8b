package featureinfo

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature

/** Whether the feature's table stores Z values with its geometry. */
fun isZAware(feature: Feature): Boolean = feature.featureTable?.hasZ() == true

/** The name of the field that holds the feature's type (subtype); null when its table has none. */
fun typeFieldName(feature: Feature): String? = (feature.featureTable as? ArcGISFeatureTable)?.typeIdField
