/*
 * Builds the editable field list for one simulated GPS device. The device is either the result of
 * copy() on a stored device looked up by name or a new device with default readings. The init
 * block picks the device, then launches a coroutine that maps each ProfileField to a list item
 * bound to that same device and publishes the list through items. Only the domain items made by
 * createFieldItem forward events; each event's item is cached in currentItem and passed to
 * itemEvent for the view.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.editing.CoroutineLauncher
import app.settings3.SettingsRepository
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.arcgisruntime.location.NmeaAccuracyType
import com.esri.arcgisruntime.location.NmeaFixType
import com.esri.fieldmaps.R
import kotlinx.coroutines.launch

/**
 * source picks the mode: NamedState edits an existing device and EmptyState creates one, which
 * isNew records.
 */
class SimulatedGpsDeviceDetailViewModel(
    application: Application,
    source: ResultState
) : AndroidViewModel(application) {

    // view model state
    val fieldTypes = ProfileField.values()
    /**
     * Holds no list until the coroutine launched in init assigns it.
     */
    val items = MutableLiveData<List<ScopedListItem>>()
    val itemsView = items as LiveData<List<ScopedListItem>>
    /**
     * Fed by createFieldItem with the latest domain item whose events fired.
     */
    val itemEvent = MutableLiveData<ConsumableEvent<SimulatedGpsDeviceDomainItem>>()
    val itemEventView = itemEvent as LiveData<ConsumableEvent<SimulatedGpsDeviceDomainItem>>
    val device: SimulatedGpsDevice
    val deviceName: String
    val isNew: Boolean

    // cache of latest details item
    @JvmField var currentItem: SimulatedGpsDeviceDomainItem? = null


    init {
        val resources = application.resources
        // copy the existing device being edited, or create a new one
        device = when (source) {
            is ResultState.NamedState -> {
                // The named device must be present and be a SimulatedGpsDevice; with no match the
                // item is null and the cast throws, so construction fails.
                val item = getGpsDeviceManager().gpsDevicesState.value.firstOrNull {
                    it.name == source.name
                }
                (item as SimulatedGpsDevice).copy()
            }
            is ResultState.EmptyState -> {
                // A null from generateUniqueDeviceName falls back to the plain simulated device
                // name.
                val name = getGpsDeviceManager().generateUniqueDeviceName(resources, R.string.location_provider_detail_simulated_name_format)
                    ?: resources.getString(R.string.location_provider_simulated_name)
                // Default readings for a new device; every item built below reads and edits this
                // one instance.
                SimulatedGpsDevice(
                    name, // name
                    0f, // antennaHeight
                    false, // isActive
                    "12.345678N, 98.765432W", // location
                    0, // secondsSinceLastUpdate
                    0.0, // altitude
                    10.0, // horizontalAccuracy
                    0.0, // verticalAccuracy
                    0.0, // speed
                    0.0, // course
                    0f, // pdop
                    0f, // hdop
                    0f, // vdop
                    0, // satellitesInView
                    0, // satellitesInUse
                    0f, // dgpsAge
                    -1, // stationID
                    Float.NaN, // geoidSeparation
                    NmeaFixType.STANDARD,
                    NmeaAccuracyType.GST,
                )
            }
        }
        deviceName = device.name
        isNew = source is ResultState.EmptyState

        // load all the profile fields/items
        viewModelScope.launch {
            // The list keeps the declaration order of ProfileField, and because the when is used
            // as a value it must cover every constant, so a new field needs an item type chosen
            // here.
            items.value = fieldTypes.map {
                when (it) {
                    ProfileField.Name, ProfileField.Location -> {
                        ProviderViewModel(viewModelScope, getApplication(), it, device)
                    }
                    ProfileField.AntennaHeight, ProfileField.LastUpdate,
                    ProfileField.StationId, ProfileField.Altitude,
                    ProfileField.VerticalAccuracy, ProfileField.Speed,
                    ProfileField.Course, ProfileField.VDOP -> {
                        // The boolean is hasCheckbox: these float fields are built without a
                        // checkbox.
                        createStandardItem(it, false)
                    }
                    ProfileField.SatsInView, ProfileField.HorizontalAccuracy, ProfileField.GeoidSeparation -> {
                        // These float fields are built with a checkbox.
                        createStandardItem(it, true)
                    }
                    ProfileField.PDOP, ProfileField.HDOP -> {
                        // PDOP and HDOP get input items without a checkbox, SatsInUse and Age
                        // below get them with one.
                        createDetailItem(it, false)
                    }
                    ProfileField.SatsInUse,
                    ProfileField.Age -> {
                        createDetailItem(it, true)
                    }
                    ProfileField.FixType,
                    ProfileField.AccuracyType -> {
                        // Only these two fields get domain items whose events reach itemEvent.
                        createFieldItem(it)
                    }
                }
            }
        }
    }

    /**
     * Create the domain item for the specified field and forward its events.
     */
    fun createFieldItem(field: ProfileField) : SimulatedGpsDeviceDomainItem {
        val detailItem = SimulatedGpsDeviceDomainItem(viewModelScope, getApplication(), field, device)
        // Each event updates currentItem before itemEvent, so a listener on itemEvent can read the
        // same item from the cache.
        CoroutineLauncher.observeIn(detailItem.eventsOutput, viewModelScope) {
            currentItem = it as SimulatedGpsDeviceDomainItem
            CoroutineLauncher.setLiveValue(itemEvent, it)
        }
        return detailItem
    }

    /**
     * Create a float item for the specified field.
     */
    fun createStandardItem(field: ProfileField, hasCheckbox: Boolean) : SimulatedGpsDeviceFloatItem {
        return SimulatedGpsDeviceFloatItem(viewModelScope, getApplication(), field, hasCheckbox, device)
    }

    /**
     * Create a location provider item for the specified field.
     */
    fun createDetailItem(field: ProfileField, hasCheckbox: Boolean) : LocationProviderInputViewModel {
        return LocationProviderInputViewModel(viewModelScope, getApplication(), field, hasCheckbox, device)
    }

    fun getGpsDeviceManager() : SettingsRepository {
        // requireNotNull throws IllegalArgumentException when there is no current user, so both
        // init branches need one.
        val user = requireNotNull(UserService.currentUser)
        return user.userSettings
    }
}
