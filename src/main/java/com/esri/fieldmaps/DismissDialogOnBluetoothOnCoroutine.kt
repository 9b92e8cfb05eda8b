/*
 * Watches the Bluetooth adapter state and, once it is On, closes the Bluetooth dialog, stops the
 * receiver and reloads the IPS positioning table.
 */
package com.esri.fieldmaps

import kotlinx.coroutines.flow.collectLatest
import app.location2.BluetoothStateMonitor

internal suspend fun MainFragment.dismissDialogOnBluetoothOn() = getLocationHelper().adapterState.collectLatest {
    if (it == BluetoothStateMonitor.AdapterState.On) {
        bluetoothDialog?.onDismiss?.invoke()
        getLocationHelper().unregisterReceiver(requireContext())
        // Only the dismiss callback is skipped on a later On; the rest still runs.
        bluetoothDialog = null
        viewModel.loadIpsPositioningTable(false)
    }
}
