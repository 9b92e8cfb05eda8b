/*
 * Supplies the hosting activity's default creation extras to a lazy view model lookup, used with
 * the activity's store and factory so that SearchStartHandler resolves the activity's instance.
 */
package app.search2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FragmentStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreLookup(PlaceSearchFragment placeSearchFragment) {
        super(0);
        this.fragment = placeSearchFragment;
    }

    // Supplies the creation extras of the hosting activity.
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
