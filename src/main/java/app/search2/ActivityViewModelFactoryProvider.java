/*
 * Returns the hosting activity's default ViewModelProvider factory each time it is invoked.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;



/**
 * Supplies the activity's default ViewModelProvider factory for the shared PopupViewModel.
 */
public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelFactoryProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the
        // factory can be supplied only while the fragment is attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
