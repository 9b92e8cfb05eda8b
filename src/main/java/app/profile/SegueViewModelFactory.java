/*
 * Builds one of two device view models from values left in a DeviceSettingsViewModel, then clears
 * those values. Kind 0 creates a SimulatedIpsDeviceDetailViewModel. Any other kind creates a
 * TcpIpSettingsViewModel and also passes the isEnabled flag. A null listener is replaced by a new
 * ResultState.EmptyState. The requested class argument is not consulted, so the kind alone decides
 * what is returned.
 */
package app.profile;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class SegueViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final int kind;
    public final Application application;
    public final DeviceSettingsViewModel segue;

    public SegueViewModelFactory(Application application, DeviceSettingsViewModel segue, int kind) {
        super();
        this.kind = kind;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls) {
        int kind = this.kind;
        Application application = this.application;
        DeviceSettingsViewModel deviceSettingsViewModel = this.segue;
        switch (kind) {
            case 0: {
                ResultState listener = deviceSettingsViewModel.listener;
                SimulatedIpsDeviceDetailViewModel simulatedIpsDeviceDetailViewModel = new SimulatedIpsDeviceDetailViewModel(application, listener == null ? new ResultState.EmptyState() : listener);
                // Clearing after use means a later create with the same source gets an EmptyState
                // listener and isEnabled false, unless new values were stored in between.
                deviceSettingsViewModel.device = null;
                deviceSettingsViewModel.listener = null;
                deviceSettingsViewModel.isEnabled = false;
                return simulatedIpsDeviceDetailViewModel;
            }
            default: {
                ResultState listener = deviceSettingsViewModel.listener;
                // isEnabled is read here, before the reset below sets it to false.
                TcpIpSettingsViewModel tcpIpSettingsViewModel = new TcpIpSettingsViewModel(application, listener == null ? new ResultState.EmptyState() : listener, deviceSettingsViewModel.isEnabled);
                deviceSettingsViewModel.device = null;
                deviceSettingsViewModel.listener = null;
                deviceSettingsViewModel.isEnabled = false;
                return tcpIpSettingsViewModel;
            }
        }
    }
}
