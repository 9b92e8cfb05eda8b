/*
 * Extras supplier that ShowCloseMapConfirmationLambda passes alongside the store and factory
 * suppliers; it returns the hosting activity's default CreationExtras.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ProfilesNavBackStackEntryLambdaB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ProfilesNavBackStackEntryLambdaB(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object invoke() {
        Fragment fragment1 = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment1.requireActivity().getDefaultViewModelCreationExtras();
    }
}
