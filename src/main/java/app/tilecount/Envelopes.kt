package app.tilecount

import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.GeometryEngine

/** The smallest envelope holding both; either one alone when the other is null, null when both are. */
internal fun Envelope?.merge(other: Envelope?): Envelope? = when {
    this == null -> other
    other == null -> this
    else -> GeometryEngine.combineExtents(this, other)
}
