/*
 * Builds the list of location providers offered when adding a GPS device, along with an
 * empty-state message and its visibility, based on the Bluetooth permission status. On creation it
 * sets the empty state first. It then loads the list, requests permissions, or does nothing,
 * depending on that status. refreshGpsDeviceList gathers the simulated, TCP/IP and bonded
 * Bluetooth entries in viewModelScope and publishes them together. Each entry's LiveData is
 * observed in viewModelScope: a change posts deviceSelectedEvent, and a Bluetooth connect posts
 * navigateEvent.
 */
package app.profile

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.util.observeInScope
import app.ui.postEvent
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.PermissionHelper.PermissionStatus
import app.util.MapUtils
import com.esri.fieldmaps.R
import kotlinx.coroutines.launch

class AddGpsDeviceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * requireNotNull throws while the view model is being constructed if there is no current user.
     */
    private val repository = requireNotNull(UserService.currentUser).userSettings

    val emptyStateMessage = MutableLiveData<Int>()
    val emptyStateVisible = MutableLiveData(false)

    val gpsDevices = MutableLiveData<List<ProfileItemAction>>(emptyList())
    /**
     * This is the same LiveData instance as gpsDevices, so assigning either one updates observers
     * of both.
     */
    @JvmField
    val deviceList = gpsDevices

    val navigateEvent = MutableLiveData<ConsumableEvent<Unit>>()
    @JvmField
    val deviceSelectedEvent = MutableLiveData<ConsumableEvent<ProfileItemAction>>()

    init {
        // Runs before the permission branch, so a message is set even when the list load is
        // deferred or skipped.
        updateEmptyState()

        when (PermissionHelper.checkBluetoothPermission()) {
            PermissionStatus.Granted -> refreshGpsDeviceList()
            // A coroutine is launched because the permission request suspends until the user
            // answers.
            PermissionStatus.Denied -> viewModelScope.launch {
                checkLocationPermission()
            }
            PermissionStatus.DeniedShouldPrompt -> {
                // Do nothing
            }
        }
    }

    suspend fun checkLocationPermission() {
        val results = PermissionHelper.requestBluetoothConnectPermissions()
        // Counts as granted only when no result differs from PERMISSION_GRANTED. An empty
        // grantResults array also passes, because any returns false on an empty array.
        if (!results.grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            updateEmptyState()
            refreshGpsDeviceList()
        } else {
            emptyStateMessage.value = R.string.location_provider_permission_denied_empty_state_message
            emptyStateVisible.value = true
        }
    }

    /**
     * Wraps each bonded device in a BluetoothDeviceViewModel tied to viewModelScope. Its connect
     * event is forwarded as navigateEvent.
     */
    private fun wrapBondedDevices(devices: ArrayList<BluetoothDevice>) =
        devices.map { BluetoothDeviceViewModel(viewModelScope, getApplication(), it)
            .also { device -> device.connectEvent.observeInScope(viewModelScope) {
                navigateEvent.postEvent(Unit)
            }}
        } as ArrayList<BluetoothDeviceViewModel>

    @SuppressLint("MissingPermission")
    fun refreshGpsDeviceList() {
        viewModelScope.launch {

            val newDevices = arrayListOf<ProfileItemAction>()

            // Comparing with true treats a null setting as disabled.
            if (repository.isSimulatedGpsEnabled.value == true) {
                newDevices.addAll(
                    listOf(
                        SimulatedLocationItem(getApplication(), viewModelScope).also { item ->
                            item.nameLive.observeInScope(viewModelScope) {
                                deviceSelectedEvent.postEvent(item)
                            }
                        },
                        SimulatedIpsViewModel(getApplication(), viewModelScope).also { item ->
                            item.messageLiveData.observeInScope(viewModelScope) {
                                deviceSelectedEvent.postEvent(item)
                            }
                        },
                        GpxLocationProvider(getApplication(), viewModelScope).also { item ->
                            item.messages.observeInScope(viewModelScope) {
                                deviceSelectedEvent.postEvent(item)
                            }
                        }
                    )
                )
            }

            // The TCP/IP entry appears when its setting is on or when MapUtils.isWindows() is
            // true, whatever the setting.
            if (repository.isTcpIpGpsEnabled.value == true || MapUtils.isWindows()) {
                newDevices.add(TcpIpLocationProviderItem(getApplication(), viewModelScope).also { item ->
                    item.messages.observeInScope(viewModelScope) {
                        deviceSelectedEvent.postEvent(item)
                    }
                })
            }

            // Checked again here because this method can run after the permission state has
            // changed.
            val showExternalDevices = PermissionHelper.checkBluetoothPermission() == PermissionStatus.Granted

            if (showExternalDevices) {
                val devices = repository.gpsDevicesState.value
                // If reading bonded devices throws SecurityException, no Bluetooth entries are
                // added, and the entries gathered so far are still published.
                try {
                    // A null default adapter gives an empty set. Bonded devices whose name matches
                    // any saved device are left out, matching by name alone. For example, a bonded
                    // "R2" is skipped if a saved device is named "R2".
                    val bondedDevices =
                        (BluetoothAdapter.getDefaultAdapter()?.bondedDevices ?: emptySet())
                            .filter { bondedDevice ->
                                !devices.any { device ->
                                    device.name == bondedDevice.name
                                }
                            }
                    newDevices.addAll(wrapBondedDevices(arrayListOf<BluetoothDevice>().apply {
                        addAll(bondedDevices)
                    }))
                } catch (e: SecurityException) {
                }
            }

            // Replaces the whole list in one assignment, so observers never see a partly built
            // list.
            gpsDevices.value = newDevices
        }
    }

    /**
     * Granted shows the generic message hidden, Denied shows the request-permission message
     * hidden, and DeniedShouldPrompt shows the permission-denied message visibly.
     */
    private fun updateEmptyState() {
        when (PermissionHelper.checkBluetoothPermission()) {
            PermissionStatus.Granted -> {
                emptyStateMessage.value = R.string.location_provider_empty_state_message
                emptyStateVisible.value = false
            }
            PermissionStatus.Denied -> {
                emptyStateMessage.value = R.string.location_provider_request_permission_empty_state_message
                emptyStateVisible.value = false
            }
            PermissionStatus.DeniedShouldPrompt -> {
                emptyStateMessage.value = R.string.location_provider_permission_denied_empty_state_message
                emptyStateVisible.value = true
            }
        }
    }
}
