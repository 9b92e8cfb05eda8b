package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.esri.agsutilities.locationsettings.LocationProfile;

/**
 * Holds the location profile being edited, shared between screens through the view model store.
 */
public final class LocationProfileViewModel3 extends AndroidViewModel {
    public LocationProfile locationProfile;

    public LocationProfileViewModel3(Application application) {
        super(application);
    }
}
