/*
 * Application-scoped view model that holds one mutable location profile, which stays null until a
 * caller assigns it.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;

public final class LocationProfileDetailSegue extends AndroidViewModel {
    public LocationProfile locationProfile;

    public LocationProfileDetailSegue(Application application) {
        super(application);
    }
}
