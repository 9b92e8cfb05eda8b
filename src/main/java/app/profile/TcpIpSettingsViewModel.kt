/*
 * Holds the form state of one TCP/IP location provider as LiveData text plus error flags, filled
 * either from the result of copy() on a stored device found by name or from defaults with a
 * generated name. save runs every validator, parses the text, builds a TcpIpGpsDevice, and then
 * either adds it or replaces the stored device under its old name. saved is set only when all of
 * that succeeds. The user's settings are fetched anew through getUserService on each use.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.UserService
import app.settings3.SettingsRepository
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice
import com.esri.fieldmaps.R
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * A view model that manages a single TCP IP location provider configuration.
 */
class TcpIpSettingsViewModel(
    application: Application,
    val source: ResultState,
    val isEdit: Boolean
) : AndroidViewModel(application) {

    val resources = application.resources
    val existingDevice: TcpIpGpsDevice?
    val isNewDevice = source is ResultState.EmptyState
    val name = MutableLiveData<String>()
    val nameError = MutableLiveData(false)
    val host = MutableLiveData("localhost")
    val hostError = MutableLiveData(false)
    val port = MutableLiveData<String>()
    val portError = MutableLiveData(false)
    /**
     * Holds locale-formatted text that save parses back with DecimalFormat.
     */
    val updateRate: MutableLiveData<String>
    val updateRateError = MutableLiveData(false)
    val lastSaveResult = MutableLiveData<Any?>()
    @JvmField
    var saved = false


    init {
        // With no name match the item is null and the cast throws, so NamedState needs the device
        // to exist as a TcpIpGpsDevice.
        existingDevice = if (source is ResultState.NamedState) {
            val item = getUserService().gpsDevicesState.value.firstOrNull { it.name == source.name }
            (item as TcpIpGpsDevice).copy()
        } else {
            null
        }
        val defaultUpdateRate = 0f
        // NumberFormat.getInstance() and the DecimalFormat() used in save both follow the default
        // locale, so the formatted text parses back the same way.
        updateRate = MutableLiveData(NumberFormat.getInstance().format(defaultUpdateRate))

        if (isNewDevice) {
            // With no generated name the field starts empty, and validateName rejects it on save.
            val deviceName = getUserService().generateUniqueDeviceName(resources, R.string.location_provider_detail_tcp_ip_name_format)
                ?: ""
            name.value = deviceName
        } else if (existingDevice != null) {
            // An existing device's values overwrite the defaults, with the port turned into text.
            name.value = existingDevice.name
            host.value = existingDevice.host
            port.value = existingDevice.port.toString()
            updateRate.value = NumberFormat.getInstance().format(existingDevice.antennaHeight)
        }
    }

    /**
     * Validates user field inputs and creates and saves a [TcpIpGpsDevice], returning true on success.
     */
    fun save(): Boolean {
        // listOf evaluates all four calls, so every error flag is refreshed even after an earlier
        // check fails.
        val isValid = listOf(
            validateName(),
            validateHost(),
            validatePort(),
            validateUpdateRate()
        )
        if (isValid.any { it == false }) {
            return false
        }
        val newDevice: TcpIpGpsDevice
        try {
            val newName = name.value ?: return false
            val newHost = host.value ?: return false
            // A non-numeric port such as "80a" makes toInt throw, and the catch below turns that
            // into false.
            val newPort = port.value?.toInt() ?: return false
            // Text DecimalFormat cannot parse throws ParseException, also caught below; parsing
            // reads from the start, so "2.5x" gives 2.5 in a locale using a dot.
            val newRate = DecimalFormat().parse(updateRate.value ?: return false)?.toFloat()
                ?: return false
            // Port must be at least 1 and the rate at least 0; a port of "0" passes validatePort
            // but fails here.
            if (newPort <= 0 || newRate < 0f) {
                return false
            }
            // A new device starts inactive, while an edited one keeps the isActive value of the
            // device it replaces.
            newDevice = TcpIpGpsDevice(newName, newHost, newPort, newRate, existingDevice?.isActive ?: false)
        } catch (ignored: Exception) {
            return false
        }
        try {
            if (isNewDevice) {
                getUserService().addGpsDevice(newDevice)
            } else {
                // replace the changed device, preserving the selected state
                existingDevice ?: return false
                // Replacement is keyed by the name before editing, so a renamed device still
                // replaces its old entry.
                getUserService().replaceGpsDevice(existingDevice.name ?: return false, newDevice)
            }
        } catch (ignored: Exception) {
            return false
        }
        // Reached only after the store call returns without throwing.
        saved = true
        return true
    }

    /**
     * Each validator only rejects null or empty text and mirrors the result in its error flag;
     * numeric rules are applied in save.
     */
    fun validateName(): Boolean {
        val isValid = !name.value.isNullOrEmpty()
        nameError.value = !isValid
        return isValid
    }

    fun validateHost(): Boolean {
        val isValid = !host.value.isNullOrEmpty()
        hostError.value = !isValid
        return isValid
    }

    fun validatePort(): Boolean {
        val isValid = !port.value.isNullOrEmpty()
        portError.value = !isValid
        return isValid
    }

    fun validateUpdateRate(): Boolean {
        val isValid = !updateRate.value.isNullOrEmpty()
        updateRateError.value = !isValid
        return isValid
    }

    /**
     * Get the current user's settings for access to stored location providers.
     */
    fun getUserService(): SettingsRepository = (UserService.currentUser?.userSettings
        ?: throw java.lang.IllegalArgumentException("Required value was null."))
}
