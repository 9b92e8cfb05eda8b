/*
 * List-item view model that edits one numeric field of a SimulatedIpsDevice through a text
 * LiveData. The constructor fills the LiveData with the text of the field chosen by the column. It
 * then starts a ValueStringCollector in the given scope, which writes later edits back into the
 * device. The collector clears enabled on its first run to skip that initial value.
 */
package app.profile;

import android.app.Application;

import app.ui.ScopedListItem;
import app.util.LifecycleWaiter;

import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import kotlin.jvm.internal.Intrinsics;

/**
 * Must be true before the collector first runs, so it can swallow the initial emission of the
 * LiveData.
 */
public final class SimulatedIpsDeviceViewModel extends ScopedListItem {
    public final DeviceColumn field;
    // Set until the first emitted value has been skipped.
    public boolean enabled = true;
    // Numeric input that allows decimals.
    public final int inputType = 8194;
    public final SimulatedIpsDevice device;
    public final androidx.lifecycle.MutableLiveData<String> valueString;

    public SimulatedIpsDeviceViewModel(kotlinx.coroutines.CoroutineScope scope, Application application, DeviceColumn deviceColumn, SimulatedIpsDevice device) {
        super(application, scope);
        Intrinsics.checkNotNullParameter(device, "device");
        this.field = deviceColumn;
        this.device = device;
        String initial;
        // Only HorizontalAccuracy has a mapping, so an accuracy of 5.0 starts as "5.0", while any
        // other column starts with null text.
        switch (deviceColumn) {
            case HorizontalAccuracy:
                initial = String.valueOf(device.horizontalAccuracy);
                break;
            default:
                initial = null;
                break;
        }
        androidx.lifecycle.MutableLiveData<String> liveValue = new androidx.lifecycle.MutableLiveData<>(initial);
        // Field initializers run before this body, so enabled is already true when collection is
        // set up.
        LifecycleWaiter.observeInScope(liveValue, scope, new ValueStringCollector(this, liveValue, null));
        this.valueString = liveValue;
    }
}
