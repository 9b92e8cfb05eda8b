/*
 * A no-argument function that returns the ViewModelStore of the activity hosting the given
 * fragment, so the store is scoped to the activity rather than to the fragment.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class RequireActivityViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public RequireActivityViewModelStoreLambda(LocationProfilesFragment locationProfilesFragment) {
        super(0);
        this.fragment = locationProfilesFragment;
    }

    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
