package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Text row of a simulated GPS device's name or location (layout simulated_gps_device_string_item).
 * The text starts as the device's value; later edits are written back to the device by
 * SimulatedGpsValueCollector.
 */
public final class ProviderViewModel extends ScopedListItem {
    public final ProfileField selectedField;
    public final SimulatedGpsDevice device;
    public boolean skipNext;
    public final MutableLiveData<String> inputText;

    public ProviderViewModel(CoroutineScope coroutineScope, Application application, ProfileField selectedField, SimulatedGpsDevice device) {
        super(application, coroutineScope);
        Intrinsics.checkNotNullParameter(device, "device");
        this.selectedField = selectedField;
        this.device = device;
        String value;
        switch (SwitchMapHolder.profileFieldIndexMap[selectedField.ordinal()]) {
            case 1:
                value = device.name;
                break;
            case 2:
                value = device.location;
                break;
            default:
                value = null;
                break;
        }
        // The first emission is the value just read from the device, so the collector skips it.
        skipNext = true;
        inputText = new MutableLiveData<>(value);
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(inputText), new SimulatedGpsValueCollector(this, inputText, null)), coroutineScope);
    }

    /**
     * Index of each ProfileField for the row's switches: 1 for Name, 2 for Location, 0 otherwise.
     */
    public static final class SwitchMapHolder {
        public static final int[] profileFieldIndexMap;

        static {
            profileFieldIndexMap = new int[ProfileField.values().length];
            profileFieldIndexMap[ProfileField.Name.ordinal()] = 1;
            profileFieldIndexMap[ProfileField.Location.ordinal()] = 2;
        }
    }
}
