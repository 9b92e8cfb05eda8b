/*
 * Supplies the hosting activity's ViewModelStore, so view models looked up through it are scoped
 * to the activity and shared with other fragments of that activity.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;



public final class FragmentViewModelStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreLambda(LocationProfilesFragment location) {
        super(0);
        fragment = location;
    }

    @Override
    public final Object invoke() {
        Fragment fragment1 = this.fragment;
        // Throws IllegalStateException through requireActivity when the fragment is detached.
        return fragment1.requireActivity().getViewModelStore();
    }
}
