package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.map.MapSettingsResolver;

/**
 * View model holding a map settings resolver set from outside.
 */
public final class SettingsViewModel2 extends AndroidViewModel {
    public SettingsViewModel2(Application application) {
        super(application);
    }

    public MapSettingsResolver settings;
}
