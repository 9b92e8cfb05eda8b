/*
 * Saves a GPS device into the signed-in user's settings when run as a no-argument action.
 */
package app.profile;

import app.account.UserService;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveGpsDeviceAction extends Lambda<Object> implements Function0<Object> {
    public final GpsDevice $device;
    public final ProviderListViewModel $viewModel;

    public SaveGpsDeviceAction(ProviderListViewModel receiver, GpsDevice $device) {
        super(0);
        this.$viewModel = receiver;
        this.$device = $device;
    }

    @Override
    public final Object invoke() {
        User user = UserService.INSTANCE.getCurrentUser();
        // With no current user, the device is not saved and nothing reports it.
        if (user != null) {
            user.getUserSettings().saveGpsDevice(this.$device);
        }
        return Unit.INSTANCE;
    }
}
