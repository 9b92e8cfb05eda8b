package app.profile;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.picker.AlertInfo;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.fieldmaps.R;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The GPX simulated receiver's details (GpxSimulatedGpsDeviceDetailFragment): a copy of the named
 * device, or a new one, edited through its rows (name, GPX file, antenna height, accuracy); the
 * stored device changes only on save. Made by ProfileViewModelFactory from the hand-off's source.
 */
public final class GpxDetailViewModel extends AndroidViewModel {

    /** The toolbar's title: the device's name when the screen opens. */
    public static final class Header {
        public final String title;

        public Header(String title) {
            this.title = title;
        }
    }

    public final GpxSimulatedGpsDevice device;
    /** The stored device's name (a rename replaces the device stored under it). */
    public final String deviceName;
    public final boolean isNewDevice;
    public final Header header;
    /** The GPX file row, which SetUriCoroutine updates with the file picked. */
    public final GpxSimulatedGpsDeviceViewModel deviceViewModel;
    /** The row that asked for a file last. */
    public GpxSimulatedGpsDeviceViewModel selection;
    public final MutableLiveData<List<Object>> attributes;
    /** A row asks for a GPX file: the screen opens the document picker. */
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> chooseFileEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<AlertInfo>> infoEvent = new MutableLiveData<>();

    public GpxDetailViewModel(Application application, ResultState source) {
        super(application);
        Resources resources = application.getResources();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        if (source instanceof ResultState.NamedState) {
            // The cast throws if no device has this name or if it is not a GPX device, as the
            // other receivers' detail view models do.
            GpsDevice stored = null;
            for (GpsDevice candidate : getGpsDeviceManager().getGpsDevicesState().getValue()) {
                if (candidate.getName().equals(((ResultState.NamedState) source).name)) {
                    stored = candidate;
                    break;
                }
            }
            device = GpxSimulatedGpsDevice.copy$default((GpxSimulatedGpsDevice) stored, 0f, false, 31);
        } else {
            String name = getGpsDeviceManager().generateUniqueDeviceName(resources, R.string.location_provider_detail_simulated_name_format);
            if (name == null) {
                name = resources.getString(R.string.location_provider_gpx_name);
            }
            // A new device is inactive, has no file yet and the default accuracy of 10.
            device = new GpxSimulatedGpsDevice(name, 0f, false, null, 10.0);
        }
        deviceName = device.name;
        isNewDevice = source instanceof ResultState.EmptyState;
        header = new Header(device.name);

        GpxSimulatedDeviceViewModel nameRow = new GpxSimulatedDeviceViewModel(scope, application, device);
        deviceViewModel = new GpxSimulatedGpsDeviceViewModel(scope, application, device, true);
        CoroutineLauncher.observeIn(deviceViewModel.eventsLiveData, scope, new SelectionHandler(this));
        NumberFormat format = NumberFormat.getInstance();
        InputTextViewModel antennaHeightRow = new InputTextViewModel(scope, application, format.format(device.antennaHeight),
                resources.getString(R.string.location_provider_detail_antenna_height_label), new GpxInputHandler(this));
        InputTextViewModel accuracyRow = new InputTextViewModel(scope, application, format.format(device.accuracy),
                resources.getString(R.string.location_provider_detail_simulated_horizontal_accuracy_label), new GpxSpeedLambda(this));
        attributes = new MutableLiveData<>(Arrays.asList(nameRow, deviceViewModel, antennaHeightRow, accuracyRow));
    }

    /**
     * Stores the device (a new one is added, an edited one replaces the stored one) when its name
     * is not empty and no other device has it; otherwise tells why and stores nothing.
     */
    public final boolean save() {
        boolean valid;
        if (device.name.equals(deviceName)) {
            valid = true;
        } else if (device.name.length() == 0) {
            valid = false;
        } else {
            valid = true;
            for (GpsDevice other : getGpsDeviceManager().getGpsDevicesState().getValue()) {
                if (other.getName().equals(device.name)) {
                    valid = false;
                    break;
                }
            }
        }
        if (!valid) {
            Resources resources = getApplication().getResources();
            CoroutineLauncher.postEvent(infoEvent, new AlertInfo(resources.getString(R.string.location_provider_toolbar_title),
                    resources.getString(R.string.location_provider_detail_simulated_name_helper_text), null, 12));
            return false;
        }
        if (isNewDevice) {
            getGpsDeviceManager().addGpsDevice(device);
        } else {
            getGpsDeviceManager().replaceGpsDevice(deviceName, device);
        }
        return true;
    }

    /** Removes the stored device this screen edits (a new device is not stored yet). */
    public final void remove() {
        for (GpsDevice stored : getGpsDeviceManager().getGpsDevicesState().getValue()) {
            if (stored.getName().equals(deviceName)) {
                getGpsDeviceManager().removeGpsDevice(stored);
                return;
            }
        }
    }

    public final SettingsRepository getGpsDeviceManager() {
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return user.getUserSettings();
    }
}
