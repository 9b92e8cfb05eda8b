/*
 * Holds a GPS device, an enabled flag and a ResultState for a settings screen. The constructor
 * sets none of them, so they start as null, false and null.
 */
package app.profile;

import android.app.Application;

import com.esri.agsutilities.locationsettings.GpsDevice;

public final class DeviceSettingsViewModel extends androidx.lifecycle.AndroidViewModel {

    public GpsDevice device;
    public boolean isEnabled;
    public ResultState listener;

    public DeviceSettingsViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

}
