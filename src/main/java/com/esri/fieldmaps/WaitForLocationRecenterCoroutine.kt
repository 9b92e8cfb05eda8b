/*
 * Awaits a position from the GNSS location state, then sets auto-pan to recenter if that point is
 * in the map and auto-pan is not locked.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import app.location2.GnssServices
import app.location2.PositionFix
import app.portal.isPointInMap
import app.util.awaitValue

internal suspend fun waitForLocationRecenterCoroutine(
    map: ArcGISMap,
    viewModel: MainViewModel
) {
    val pair: PositionFix? = awaitValue(GnssServices.locationStateAlias)
    // A null fix gives a null point, which isPointInMap receives unchanged.
    val point = pair?.position
    if (map.isPointInMap(point) && viewModel.isAutoPanLocked.not()) {
        viewModel.autoPanMode.set(LocationDisplay.AutoPanMode.RECENTER)
    }
}
