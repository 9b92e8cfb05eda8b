package app.editing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.location.BluetoothUtilsKt
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice

/**
 * Whether the bonded device behind these settings is a Bluetooth Low Energy device (the Welvavex
 * receivers); an unpaired device is not.
 */
@SuppressLint("MissingPermission")
fun BluetoothGpsDevice.isBleDevice(): Boolean =
  BluetoothUtilsKt.findBondedDevice(this)?.type == BluetoothDevice.DEVICE_TYPE_LE
