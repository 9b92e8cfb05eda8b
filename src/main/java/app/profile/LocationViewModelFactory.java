/*
 * Creates a LocationDetailsViewModel from the resolver held by a MapSettingsViewModel, passing the
 * application and the boolean flag straight through. The resolver is cleared after use, so each
 * resolver serves one creation; a second call before settings is set again throws
 * IllegalStateException. The requested class is not checked.
 */
package app.profile;

import android.app.Application;

import app.map.MapSettingsResolver;

public final class LocationViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
	public final MapSettingsViewModel segue;
	public final Application application;
	public final boolean isGuest;

	public LocationViewModelFactory(final MapSettingsViewModel segue, final Application application, final boolean isGuest) {
		this.segue = segue;
		this.application = application;
		this.isGuest = isGuest;
	}

	@Override
	public final <T extends androidx.lifecycle.ViewModel> T create(final Class<T> clazz) {
		final MapSettingsViewModel segue = this.segue;
		final MapSettingsResolver settings = segue.settings;
		if (settings == null) {
			throw new IllegalStateException(("Required value was null.").toString());
		}

		final LocationDetailsViewModel locationDetailsViewModel = new LocationDetailsViewModel(settings, this.application, this.isGuest);
		segue.settings = null;
		return (T)locationDetailsViewModel;
	}
}
