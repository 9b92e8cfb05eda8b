/*
 * A no-argument function that returns the host activity's default view model factory. It fetches
 * the activity again on each call.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;



public final class DefaultFactoryProviderB extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public DefaultFactoryProviderB(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment has no host activity.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
