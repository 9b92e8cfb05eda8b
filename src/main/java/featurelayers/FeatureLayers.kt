package featurelayers

import app.common.isOffline
import com.esri.arcgisruntime.layers.FeatureLayer

/** A feature layer left out of an on-demand area: it can't be taken offline. */
val FeatureLayer.isRemoved: Boolean
    get() = !isOffline(this)
