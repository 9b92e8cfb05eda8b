/*
 * Wraps a GPS device and the provider list view model in a no-argument action that reports that
 * device as selected.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.GpsDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddGpsDeviceAction extends Lambda<Object> implements Function0<Object> {
    public final GpsDevice $device;
    public final ProviderListViewModel $viewModel;

    public AddGpsDeviceAction(ProviderListViewModel receiver, GpsDevice $device) {
        super(0);
        this.$viewModel = receiver;
        this.$device = $device;
    }

    @Override
    public final Object invoke() {
        // The device is posted to the view model's deviceSelectedEvent as a one-shot event, and
        // nothing else changes here; observers of that event decide what selection does.
        CoroutineLauncher.postEvent($viewModel.deviceSelectedEvent, $device);
        return Unit.INSTANCE;
    }
}
