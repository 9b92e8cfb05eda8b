/*
 * Supplies the hosting activity's default ViewModelProvider factory, so view models looked up
 * through it are created the way the activity itself would create them.
 */
package app.search2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.search.PlaceSearchFragment;


public final class FragmentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactorySupplier(PlaceSearchFragment placeSearchFragment) {
        super(0);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when this is called while the fragment is
        // not attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
