package com.esri.fieldmaps

import app.map.MapSettingsResolver
import com.esri.offline.AutomaticCollectionMode

/**
 * The map's collection settings as they stand when read, for the map screen's create coroutines:
 * [current] (read as [value] by some callers) is the resolved automatic collection mode, whose
 * shouldCenterOnGps says whether starting a new feature recentres the map on the device.
 */
class CollectionSettingsState(private val resolver: MapSettingsResolver) {
    val current: AutomaticCollectionMode get() = resolver.automaticCollectionMode
    val value: AutomaticCollectionMode get() = current
}
