/*
 * Holds the map settings resolver for a screen, alongside the Application.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.map.MapSettingsResolver;

public final class MapSettingsViewModel extends AndroidViewModel {
    public MapSettingsViewModel(Application application) {
        super(application);
    }

    /**
     * This field starts null and is only set by code outside this class, so readers must expect
     * null until then.
     */
    public MapSettingsResolver settings;
}
