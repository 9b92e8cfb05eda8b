/*
 * List item for a GPX simulated GPS device whose name can be edited. It exposes the name as live
 * data and collects that live data in the given scope through GpxNameUpdateCoroutine.
 */
package app.profile;

import android.app.Application;

import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

public final class GpxSimulatedDeviceViewModel extends ScopedListItem {

    public final GpxSimulatedGpsDevice device;
    public final androidx.lifecycle.MutableLiveData<String> nameLiveData;
    /**
     * Starts true so the collector ignores the live data's initial emission.
     */
    public boolean skipNext;

    public GpxSimulatedDeviceViewModel(kotlinx.coroutines.CoroutineScope scope, Application application, GpxSimulatedGpsDevice device) {
        super(application, scope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.skipNext = true;
        androidx.lifecycle.MutableLiveData<String> liveData = new androidx.lifecycle.MutableLiveData<>(device.name);
        // Collection runs in the scope passed in, so it stops only when that scope is cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(liveData), new GpxNameUpdateCoroutine(this, liveData, null)), scope);
        this.nameLiveData = liveData;
    }
}
