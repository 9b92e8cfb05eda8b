/*
 * A no-argument function that, on each call, fetches the creation extras from the activity
 * currently hosting the held fragment.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Supplies the default creation extras of the fragment's activity.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityCreationExtrasProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while it is.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
