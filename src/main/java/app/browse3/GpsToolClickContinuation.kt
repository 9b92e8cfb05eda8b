/*
 * Reacts to a tap on the GPS tool by toggling map auto-pan between RECENTER and OFF. Until the
 * view model reports a location change, it first requires location authorization and a successful
 * location session start, and returns early otherwise.
 */
package app.browse3

import app.ui.postEvent
import app.location2.LocationProvider
import app.location2.GnssServices
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// DownloadMapAreaViewModel$onGpsToolClick$1 (combined continuation for onGpsToolClick)
internal class GpsToolClickContinuation(
	private val viewModel: DownloadMapAreaViewModel
) {
	suspend fun run() {
		// Permission and location start are only checked until the location has been reported as changed
		if (viewModel.locationChanged.value != true) {
			val hasPermissions = viewModel.checkLocationAuthorization()
			if (!hasPermissions) {
				return
			}

			val gpsService = suspendCoroutineUninterceptedOrReturn<Any?> { GnssServices.fetchSession(it) }
			// Any result other than StartResult.Success ends the call without changing auto-pan.
			if (gpsService !is LocationProvider.StartResult.Success) {
				return
			}
		}

		// RECENTER switches to OFF. OFF or any other mode switches to RECENTER only when the
		// location lies within the map extent; otherwise it posts an out-of-extent event and
		// leaves the mode unchanged.
		when (viewModel.autoPanMode.value) {
			com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER -> {
				viewModel.autoPanMode.value =
					com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.OFF
			}

			com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.OFF -> {
				val isLocationWithinMapExtent =
					viewModel.isLocationWithinMapExtent()
				if (isLocationWithinMapExtent) {
					viewModel.autoPanMode.value =
						com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER
				} else {
					viewModel.locationOutOfExtent.postEvent()
				}
			}

			else -> {
				val isLocationWithinMapExtent =
					viewModel.isLocationWithinMapExtent()
				if (isLocationWithinMapExtent) {
					viewModel.autoPanMode.value =
						com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode.RECENTER
				} else {
					viewModel.locationOutOfExtent.postEvent()
				}
			}
		}
	}
}
