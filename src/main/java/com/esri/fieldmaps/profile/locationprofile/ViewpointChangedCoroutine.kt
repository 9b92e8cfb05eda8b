/*
 * Copies the map view's current bounding extent into the location profile.
 */
package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.mapping.Viewpoint

suspend fun ViewpointChangedCoroutine(fragment: ExtentPickerFragment) {
    // A null viewpoint or target geometry returns without updating.
    val viewpoint =
        fragment.mapView.getCurrentViewpoint(Viewpoint.Type.BOUNDING_GEOMETRY) ?: return
    val extent = viewpoint.targetGeometry?.extent ?: return
    updateLocationProfileExtent(fragment, extent);
}
