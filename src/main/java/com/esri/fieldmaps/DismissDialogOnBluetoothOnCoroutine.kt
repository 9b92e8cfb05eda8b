package com.esri.fieldmaps

import kotlinx.coroutines.flow.collectLatest
import app.location2.ProviderState

/**
 * Only the On state acts; with collectLatest, a newer state cancels a still-running block before
 * it finishes.
 */
internal suspend fun MainFragment.dismissDialogOnBluetoothOn() = locationHelper.adapterState.collectLatest {
    if (it == ProviderState.AdapterState.On) {
        yesNoPromptInfo?.onDismiss?.invoke()
        locationHelper.unregisterReceiver(requireContext())
        yesNoPromptInfo = null
        viewModel.loadIpsPositioningTable(false)
    }
}
