package app.location2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

/**
 * The kind of Welvavex receiver a bonded device is, read from its advertised name; null when the
 * name names neither kind.
 */
@SuppressLint("MissingPermission")
fun receiverTypeOf(device: BluetoothDevice): GnssReceiverType? {
  val name = device.name ?: return null
  return when {
    name.startsWith("spectra", ignoreCase = true) -> GnssReceiverType.SpectraPrecision
    name.startsWith("welvavex", ignoreCase = true) -> GnssReceiverType.WelvavexGNSS
    else -> null
  }
}
