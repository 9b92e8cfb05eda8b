package app.editing

import app.location2.PositionFix
import app.location2.LocationSourceType

/**
 * True for a fix from an external GNSS receiver: a Bluetooth device, or a location whose extras
 * a receiver's own app filled in (the sources GnssUtilKt.toLocationProvider maps to
 * ExternalGnssReceiver).
 */
fun PositionFix.isExternalReceiver(): Boolean =
    quality == LocationSourceType.BluetoothDevice || quality == LocationSourceType.LocationExtras
