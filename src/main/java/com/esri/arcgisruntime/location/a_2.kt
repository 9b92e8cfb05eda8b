/*
 * Turns location changed events into updates on one of three targets, chosen by the integer a. A
 * value of 0 pushes the event to an indoors data source and 1 publishes NMEA readings on a
 * Bluetooth provider; any other value publishes on an internal provider. Each branch casts b to
 * the type that branch expects, so a and b must be paired correctly when constructing, or the cast
 * throws ClassCastException.
 */
package com.esri.arcgisruntime.location

import com.esri.fieldmaps.R
import app.portal.CoordinateStrings
import nmea.isValid
import app.location2.AltitudeType
import app.location2.BluetoothLocationProvider
import positioning.ConnectionType
import app.location2.GnssLocation
import app.location2.LocationProvider
import app.location2.InternalLocationProvider

/**
 * Forwards location changed events to [b]; [a] selects how the event is handled.
 */
class a_2(@JvmField val b: Any, @JvmField val a: Int) :
    LocationDataSource.LocationChangedListener {
    override fun locationChanged(event: LocationDataSource.LocationChangedEvent) {
        when (a) {
            0 -> {
                val provider = b as IndoorsLocationDataSource
                IndoorsLocationDataSource.pushGpsLocation(provider, event)
            }

            1 -> {
                val provider = b as BluetoothLocationProvider
                // This branch assumes every event carries an NMEA location. Readings that fail
                // isValid are dropped, so the provider keeps the location it last published.
                val nmeaLocation = event.location as NmeaLocationDataSource.NmeaLocation
                if (nmeaLocation.isValid) {
                    val gnss = GnssLocation(nmeaLocation)
                    val copy = CoordinateStrings.copyPoint(
                        nmeaLocation.position, nmeaLocation.heightAboveGeoid
                    )
                    // The copy swaps in a point built from the position and heightAboveGeoid and
                    // marks the altitude as mean sea level from a real Bluetooth device.
                    provider.mutableLocation.value = gnss.copy(
                        point = copy,
                        connectionType = ConnectionType.BluetoothDevice,
                        altitudeType = AltitudeType.Msl,
                        deviceName = provider.bluetoothDevice.name,
                        isSimulated = false
                    )
                }
            }

            else -> {
                val provider = b as InternalLocationProvider
                // Every event reaching this branch also marks the provider connected.
                provider.mutableProviderState.value = LocationProvider.ProviderState.Connected
                // A missing property map, a missing key or a non-string value all end up with the
                // integrated provider name below.
                val istc = event.location.additionalSourceProperties?.get(
                    LocationDataSource.Location.KEY_POSITION_SOURCE
                ) as? String ?: ""
                val isBLE = istc == "BLE"
                val providerName = if (isBLE) {
                    val context = provider.context
                    context.resources.getString(R.string.ips_location_provider)
                } else {
                    val context = provider.context
                    context.resources
                        .getString(R.string.location_settings_location_provider_integrated)
                }

                provider.mutableLocation.value = GnssLocation(
                    event.location, providerName, NmeaAccuracyType.GST
                )
            }
        }
    }
}
