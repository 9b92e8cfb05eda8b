/*
 * Supplies the hosting activity's default CreationExtras, which a ViewModel factory receives as
 * extra inputs when it creates a view model.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ProfilesNavBackStackEntryLambdaAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ProfilesNavBackStackEntryLambdaAlt(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object invoke() {
        Fragment fragment1 = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is detached.
        return fragment1.requireActivity().getDefaultViewModelCreationExtras();
    }
}
