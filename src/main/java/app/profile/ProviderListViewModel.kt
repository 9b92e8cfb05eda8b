package app.profile

import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.editing.CoroutineLauncher
import app.editing.isBleDevice
import app.location2.WelvavexFacadeContainer
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.PopupMenuDefinition
import app.ui.postEvent
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The location providers screen: the active GPS device's row, the rows of the user's other devices
 * (a tap makes one the active device), each row's Details/Remove menu and the add-device action.
 */
class ProviderListViewModel(application: Application) : AndroidViewModel(application) {

    /** Building this view model requires a signed-in user. */
    private val settings = requireNotNull(UserService.currentUser).userSettings

    private val gpsDevices: LiveData<List<GpsDevice>> = settings.gpsDevicesState.asLiveData()

    private var activeRowJob: Job? = null

    /** The active device's row; null while no device is active. */
    @JvmField
    val item = MediatorLiveData<GpsDeviceItem?>().apply {
        addSource(gpsDevices) { devices ->
            activeRowJob?.cancel()
            val rowJob = Job(viewModelScope.coroutineContext[Job]).also { activeRowJob = it }
            val rowScope = CoroutineScope(viewModelScope.coroutineContext + rowJob)
            value = devices.firstOrNull { it.isActive }?.let { device ->
                GpsDeviceItem(rowScope, getApplication(), device).also { row ->
                    CoroutineLauncher.observeIn(row.viewEventOutput, rowScope) { showMenu(it as View, device) }
                }
            }
        }
    }

    private var providerRowsJob: Job? = null

    /** Rows of the devices that are not active, in the stored order. */
    @JvmField
    val providers: LiveData<List<GpsDeviceItem>> = gpsDevices.map { devices ->
        providerRowsJob?.cancel()
        val rowJob = Job(viewModelScope.coroutineContext[Job]).also { providerRowsJob = it }
        val rowScope = CoroutineScope(viewModelScope.coroutineContext + rowJob)
        devices.filter { !it.isActive }.map { device ->
            GpsDeviceItem(rowScope, getApplication(), device).also { row ->
                CoroutineLauncher.observeIn(row.navigateEventOutput, rowScope) { selectDevice(device) }
                CoroutineLauncher.observeIn(row.viewEventOutput, rowScope) { showMenu(it as View, device) }
            }
        }
    }

    @JvmField
    val addDeviceEvent = MutableLiveData<ConsumableEvent<Unit>>()

    @JvmField
    val deviceSelectedEvent = MutableLiveData<ConsumableEvent<GpsDevice>>()

    @JvmField
    val popupMenuEvent = MutableLiveData<ConsumableEvent<PopupMenuDefinition>>()

    @JvmField
    val tmmNotInstalledEvent = MutableLiveData<ConsumableEvent<Unit>>()

    @JvmField
    val bluetoothDeniedEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Makes the device the active one. A receiver driven through the vendor's manager app needs that
     * app, and a Bluetooth receiver needs the Bluetooth permission; without either the device stays
     * inactive and the screen is told why.
     */
    private fun selectDevice(device: GpsDevice) {
        viewModelScope.launch {
            if (device is BluetoothGpsDevice) {
                if (device.isBleDevice() && !WelvavexFacadeContainer.isWelvavexInstalled(getApplication())) {
                    tmmNotInstalledEvent.postEvent(Unit)
                    return@launch
                }
                if (PermissionHelper.checkBluetoothPermission() != PermissionHelper.PermissionStatus.Granted) {
                    val result = PermissionHelper.requestBluetoothConnectPermissions()
                    if (result.grantResults.isEmpty() || result.grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                        bluetoothDeniedEvent.postEvent(Unit)
                        return@launch
                    }
                }
            }
            SaveGpsDeviceAction(this@ProviderListViewModel, device).invoke()
        }
    }

    /** Details always; Remove only for a device that is neither active nor the device's own receiver. */
    fun showMenu(view: View, device: GpsDevice) {
        val resources = getApplication<Application>().resources
        val items = arrayListOf(
            PopupMenuDefinition.Item(resources.getString(R.string.details_popupmenu_item), true, false) { AddGpsDeviceAction(this, device).invoke() }
        )
        if (!device.isActive && device !is InternalGpsDevice) {
            items.add(
                PopupMenuDefinition.Item(resources.getString(R.string.remove_popupmenu_item), true, false) {
                    settings.removeGpsDevice(device)
                }
            )
        }
        popupMenuEvent.postEvent(PopupMenuDefinition(items, view, null))
    }
}
