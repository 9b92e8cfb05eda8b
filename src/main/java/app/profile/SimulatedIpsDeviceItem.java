/*
 * List item that edits one text column of a simulated IPS device. It seeds a LiveData with the
 * device's current name or location, and SimulatedIpsDeviceValueCoroutine, launched in the given
 * scope, feeds every later change back to the device.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SimulatedIpsDeviceItem extends ScopedListItem {
    public final DeviceColumn source;
    public final SimulatedIpsDevice device;
    public boolean firstLoad;
    public final MutableLiveData<String> value;

    public SimulatedIpsDeviceItem(CoroutineScope coroutineScope, Application application, DeviceColumn source, SimulatedIpsDevice device) {
        super(application, coroutineScope);

        Intrinsics.checkNotNullParameter(device, "device");
        this.source = source;
        this.device = device;
        // Set before collection starts, so the coroutine skips the seed emission instead of
        // writing it back.
        firstLoad = true;

        MutableLiveData<String> valueEvents = deviceColumnLiveData(source, device);

        CoroutineScope coroutineScope2 = coroutineScope;

        value = valueEvents;

        // The LiveData is collected as a Flow in coroutineScope, so writes back to the device stop
        // when that scope is cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(valueEvents), new SimulatedIpsDeviceValueCoroutine(this, valueEvents, null)), coroutineScope2);
    }

    private static MutableLiveData<String> deviceColumnLiveData(DeviceColumn source, SimulatedIpsDevice device) {
        String value;
        switch (source) {
            case Name:
                value = device.name;
                break;
            case Location:
                value = device.location;
                break;
            default:
                // Columns other than Name and Location start with null.
                value = null;
                break;
        }
        return new MutableLiveData<>(value);
    }
}
