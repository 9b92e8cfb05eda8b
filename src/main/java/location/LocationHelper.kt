package location

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData

/**
 * Follows the Bluetooth adapter's state for the map screen while it waits for a Bluetooth receiver:
 * registered for the adapter's state changes, it passes each new state on in [bluetoothState].
 */
class LocationHelper : BroadcastReceiver() {
    @JvmField var registered = false
    val bluetoothState = MutableLiveData<Int>()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            bluetoothState.value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        }
    }
}
