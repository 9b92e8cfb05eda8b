package app.locationprofile

import android.app.Application
import app.extensions.isLocationEnabled
import app.location2.requestLocation
import app.ui.PermissionHelper
import app.ui.Result
import app.ui.ConsumableEvent
import com.esri.arcgisruntime.mapping.view.LocationDisplay.AutoPanMode
import com.google.android.gms.location.LocationRequest

suspend fun ExtentPickerViewModel.onGpsToolClick() {
    // With location on, only a missing permission blocks the toggle, and a refused request stops
    // here.
    if (getApplication<Application>().applicationContext.isLocationEnabled()) {
        if (PermissionHelper.checkLocationPermission() != PermissionHelper.PermissionStatus.Granted) {
            // ask for location permission
            if (!checkLocationAuthorization()) return
        }
    } else {
        // With location off, this asks the provider for a location and reports a failure through
        // errorEvent; it never toggles auto-pan on this click.
        requestLocation(
            getApplication<Application>().applicationContext,
            locationSharingEnabled,
            LocationRequest().apply { setWaitForAccurateLocation(true) }
        ).apply {
            if (this is Result.Failure<*, *>) {
                errorEvent.value = ConsumableEvent(this.exception)
            }
        }
        return
    }
    // location is on and permission is granted, so toggle the auto-pan mode
    autoPanModeEvent.value = ConsumableEvent(
        when (autoPanMode.value) {
            AutoPanMode.RECENTER -> {
                // if auto-pan is on, turn it off
                AutoPanMode.OFF
            }
            else -> {
                // otherwise turn it on
                AutoPanMode.RECENTER
            }
        }
    )
}
