package app.mapinfo

import com.esri.offline.MapSettings
import com.esri.offline.TrackingRequiredType

/**
 * True when the map's settings require tracking while the map is open.
 */
fun MapSettings.isTrackingRequired(): Boolean = tracking?.trackingRequired == TrackingRequiredType.WhenMapOpen
