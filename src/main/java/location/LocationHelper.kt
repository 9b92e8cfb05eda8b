package location

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.location2.BluetoothStateMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Follows the Bluetooth adapter's state for the map screen while it waits for a Bluetooth receiver:
 * registered for the adapter's state changes, it passes each new state on in [bluetoothState].
 */
class LocationHelper : BroadcastReceiver() {
    @JvmField var registered = false
    val bluetoothState = MutableLiveData<Int>()

    /** The broadcasts it registers for: the adapter's state changes. */
    @JvmField val intentFilter = lazy { IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED) }

    /** The adapter's states received, as BluetoothStateMonitor names them (the map screen's Bluetooth prompt waits for On). */
    val adapterState: Flow<BluetoothStateMonitor.AdapterState> = bluetoothState.asFlow().mapNotNull {
        when (it) {
            BluetoothAdapter.STATE_ON -> BluetoothStateMonitor.AdapterState.On
            BluetoothAdapter.STATE_TURNING_ON -> BluetoothStateMonitor.AdapterState.TurningOn
            BluetoothAdapter.STATE_OFF -> BluetoothStateMonitor.AdapterState.Off
            BluetoothAdapter.STATE_TURNING_OFF -> BluetoothStateMonitor.AdapterState.TurningOff
            else -> null
        }
    }

    /** Stops receiving the adapter's state changes; does nothing while it isn't registered. */
    fun unregisterReceiver(context: Context) {
        synchronized(this) {
            if (registered) {
                registered = false
                context.unregisterReceiver(this)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            bluetoothState.value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        }
    }
}
