/*
 * Callback with no arguments that posts the captured location profile to the view model's
 * _mismatches event through CoroutineLauncher.postEvent. Each invoke posts the same profile once
 * and returns Unit.
 */
package app.locationprofile;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.LocationProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileStoreAction extends Lambda implements Function0 {
    public final LocationProfilesViewModel viewModel;
    /**
     * This profile is fixed when the callback is built and sent unchanged on every invoke.
     */
    public final LocationProfile locationProfile;

    public ProfileStoreAction(LocationProfilesViewModel locationProfilesViewModel, LocationProfile locationProfile) {
        super(0);
        this.viewModel = locationProfilesViewModel;
        this.locationProfile = locationProfile;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.postEvent(this.viewModel._mismatches, this.locationProfile);
        return Unit.INSTANCE;
    }
}
