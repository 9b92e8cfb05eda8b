package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

/**
 * Supplies the navigation back stack entry used to scope a view model.
 */
public final class ProfilesNavBackStackEntryLambda extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;

    public ProfilesNavBackStackEntryLambda(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object r() {
        Fragment fragment1 = this.fragment;
        return fragment1.a0().g();
    }
}
