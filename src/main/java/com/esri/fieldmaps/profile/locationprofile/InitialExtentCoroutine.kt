/*
 * Fills in a missing location profile extent from the map's initial viewpoint.
 */
package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.mapping.ArcGISMap

suspend fun InitialExtentCoroutine(fragment: ExtentPickerFragment, map: ArcGISMap) {
    if (fragment.profileViewModel.locationProfile?.extent == null) {
        // A map without an initial viewpoint leaves the extent unset.
        val viewpoint = map.initialViewpoint ?: return
        val extent = viewpoint.targetGeometry.extent
        updateLocationProfileExtent(fragment, extent)
    }
}
