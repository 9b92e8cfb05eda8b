/*
 * Backs the detail screen of a simulated IPS device. At construction it picks the device to edit:
 * for a NamedState, a copy of the matching device from the current user's location settings; for
 * an EmptyState, a new device with a generated name and starting values. A coroutine on
 * viewModelScope then builds one row item per DeviceColumn and publishes them through rowsView.
 * All row items share that one device object. A current user must exist when the view model is
 * created.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.ui.ScopedListItem
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.fieldmaps.R
import kotlinx.coroutines.launch

class SimulatedIpsDeviceDetailViewModel(
    application: Application,
    state: ResultState
) : AndroidViewModel(application) {

    /**
     * Rows are mapped from this array, so row order follows the declaration order of DeviceColumn.
     */
    val columns: Array<DeviceColumn> = DeviceColumn.values()

    private val rows = MutableLiveData<List<ScopedListItem>>()
    val rowsView: LiveData<List<ScopedListItem>> = rows

    val device: SimulatedIpsDevice
    val deviceName: String
    val isNewDevice: Boolean

    init {
        val resources = application.resources
        // The cast throws if no device has the given name or if the match is not a
        // SimulatedIpsDevice. Copying means edits made through the rows act on the copy, not on
        // the instance held in settings.
        device = when (state) {
            is ResultState.NamedState -> {
                // Make a copy of the device
                (getUserLocationSettings().gpsDevicesState.value.firstOrNull {
                    it.name == state.name
                } as SimulatedIpsDevice).copy()
            }
            is ResultState.EmptyState -> {
                // When name generation returns null, the plain simulated IPS name string is used
                // instead. The remaining arguments are the new device's starting values.
                SimulatedIpsDevice(
                    getUserLocationSettings().generateUniqueDeviceName(
                        resources,
                        R.string.location_provider_detail_simulated_ips_name_format
                    ) ?: resources.getString(R.string.location_provider_simulated_ips_name),
                    0.0F,
                    false,
                    "34.056086N, 117.195695W",
                    0,
                    10.0,
                    0, 0
                )
            }
        }
        deviceName = device.name
        isNewDevice = state is ResultState.EmptyState
        // Every row item receives the same device, so a change made through any row lands on that
        // one instance.
        viewModelScope.launch {
            rows.value = columns.map {
                when (it) {
                    DeviceColumn.Name,
                    DeviceColumn.Location -> SimulatedIpsDeviceItem(
                        viewModelScope,
                        getApplication(),
                        it,
                        device
                    )

                    DeviceColumn.LastUpdate -> createColumnItem(
                        it,
                        true
                    )

                    DeviceColumn.HorizontalAccuracy ->
                        SimulatedIpsDeviceViewModel(
                            viewModelScope,
                            getApplication(),
                            it,
                            device
                        )

                    DeviceColumn.Floor -> createColumnItem(
                        it,
                        true
                    )

                    DeviceColumn.Transmitters -> createColumnItem(
                        it,
                        false
                    )
                }
            }
        }
    }

    /**
     * isNew comes from the column choice in init, not from isNewDevice. LastUpdate and Floor pass
     * true and Transmitters passes false, even when editing an existing device.
     */
    private fun createColumnItem(column: DeviceColumn, isNew: Boolean) = SimulatedIpsInputItem(
        viewModelScope,
        getApplication(),
        column,
        isNew,
        device
    )

    /**
     * requireNotNull throws IllegalArgumentException when UserService.currentUser is null.
     */
    private fun getUserLocationSettings() =
        requireNotNull(UserService.currentUser).userSettings
}
