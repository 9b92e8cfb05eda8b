/*
 * Confirm handler for the profile name dialog. It copies the location profile held by the
 * fragment's location profile view model, passing in the entered text, then adds the copy to the
 * fragment's profile store, records an analytics event and pops the navigation stack back to the
 * location profiles screen.
 */
package app.locationprofile;

import app.encoding.ViewModelScopeKt;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.R;

import analytics.SettingsAnalyticsAction;

public final class PromptConfirmedLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TransformationPickerFragment fragment;

    public PromptConfirmedLambda(TransformationPickerFragment transformationPickerFragment) {
        super(1);
        this.fragment = transformationPickerFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        String text = (String) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        int stability = TransformationPickerFragment.stability;

        TransformationPickerFragment pickerFragment = this.fragment;
        LocationProfile profile = pickerFragment.getLocationProfileViewModel().locationProfile;

        LocationProfile copiedProfile = null;
        if (profile != null) {
            // The copy is a new profile, so the held profile itself stays unchanged.
            copiedProfile = LocationProfile.copy(profile, text, null, null, null, null, false, 126);
        }
        // With no held profile the handler throws IllegalArgumentException before anything is
        // stored, tracked or navigated.
        if (copiedProfile == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        TransformationPickerFragment confirmedFragment = this.fragment;
        confirmedFragment.profileStore.addLocationProfile(copiedProfile);
        SettingsAnalyticsAction.LocationProfileAdded.track();
        // With inclusive false, locationProfilesFragment stays on the stack and only the entries
        // above it are removed.
        androidx.navigation.fragment.NavHostFragment.findNavController(confirmedFragment).popBackStack(R.id.locationProfilesFragment, false);
        return kotlin.Unit.INSTANCE;
    }
}
