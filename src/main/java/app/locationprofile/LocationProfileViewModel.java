/*
 * Application-scoped view model holding a single LocationProfile field that starts null; callers
 * assign it, and the profile name dialog copies it when the user confirms.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;

import kotlin.jvm.internal.Intrinsics;

public final class LocationProfileViewModel extends AndroidViewModel {
    public LocationProfile locationProfile;

    public LocationProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
