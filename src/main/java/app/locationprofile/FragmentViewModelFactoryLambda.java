/*
 * Supplies the hosting activity's default ViewModel factory, so view models created through it are
 * built by the activity's factory and not the fragment's.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;



public final class FragmentViewModelFactoryLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryLambda(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object invoke() {
        Fragment fragment1 = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment1.requireActivity().getDefaultViewModelProviderFactory();
    }
}
