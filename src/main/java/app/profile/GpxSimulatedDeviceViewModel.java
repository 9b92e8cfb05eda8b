package app.profile;

import android.app.Application;

import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

/**
 * Name item for a GPX simulated device; skipNext starts true so the collector drops the initial
 * name emission.
 */
public final class GpxSimulatedDeviceViewModel extends ScopedListItem {

    public final GpxSimulatedGpsDevice device;
    public final androidx.lifecycle.h0_2<String> nameLiveData;
    public boolean skipNext;

    public GpxSimulatedDeviceViewModel(kotlinx.coroutines.d0_2 scope, Application application, GpxSimulatedGpsDevice device) {
        super(application, scope);
        ce.j_2.e(device, "device");
        this.device = device;
        // This must be set before the collector starts, or the initial value would be written
        // back.
        this.skipNext = true;
        androidx.lifecycle.h0_2<String> liveData = new androidx.lifecycle.h0_2<>(device.name);
        ab.d0_2.v(liveData, scope, new GpxNameUpdateCoroutine(this, liveData, null));
        this.nameLiveData = liveData;
    }
}
