package com.esri.fieldmaps.profile.locationprofile

import com.esri.arcgisruntime.geometry.Envelope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The extent picker's `updateLocationProfileExtent` as its Kotlin callers (InitialExtentCoroutine,
 * ViewpointChangedCoroutine) call it: the fragment's compiled static form, which takes the
 * continuation itself.
 */
suspend fun updateLocationProfileExtent(fragment: ExtentPickerFragment, extent: Envelope): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> ExtentPickerFragment.updateLocationProfileExtent(fragment, extent, continuation) }
