/*
 * Turns two system broadcasts into cold flows: each collection registers its own receiver on the
 * given context and unregisters it when collection ends. Adapter-state intents are mapped onto
 * AdapterState, and bond-change intents pass on their device extra. Neither flow emits a starting
 * value, so a collector sees only changes made after it starts.
 */
package app.location2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The Bluetooth adapter's state changes and the bond changes of any device, from the system's
 * broadcasts, for as long as a flow is collected.
 */
class BluetoothStateMonitor(private val context: Context = GnssServices.applicationContext) {

  enum class AdapterState { On, TurningOn, Off, TurningOff }

  val adapterState: Flow<AdapterState> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // An intent without the state extra reads as ERROR, which matches no branch and is
        // dropped, as is any other unlisted state.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
          BluetoothAdapter.STATE_ON -> trySend(AdapterState.On)
          BluetoothAdapter.STATE_TURNING_ON -> trySend(AdapterState.TurningOn)
          BluetoothAdapter.STATE_OFF -> trySend(AdapterState.Off)
          BluetoothAdapter.STATE_TURNING_OFF -> trySend(AdapterState.TurningOff)
        }
      }
    }
    context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    // Without this unregister, the receiver would outlive a cancelled collector.
    awaitClose { context.unregisterReceiver(receiver) }
  }

  /** The device whose bond state changed. */
  val bondChanges: Flow<BluetoothDevice?> = callbackFlow {
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        // When the intent carries no device extra, null is sent.
        trySend(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))
      }
    }
    context.registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    awaitClose { context.unregisterReceiver(receiver) }
  }
}
