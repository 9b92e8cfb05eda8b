package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import stores.FragmentStoreHelper;

/**
 * Supplies the activity's view model store, so the view model outlives this fragment.
 */
public final class LocationProfilesFragmentStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public LocationProfilesFragmentStoreLambda(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object invoke() {
        Fragment fragment1 = this.fragment;
        return FragmentStoreHelper.activityStore(fragment1, "requireActivity().viewModelStore");
    }
}
