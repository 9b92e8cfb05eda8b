/*
 * Returns the hosting activity's default creation extras for createViewModelLazy, used by
 * FavoriteSelectedHandler together with the activity store and factory suppliers; requireActivity
 * throws if the fragment is detached.
 */
package app.search2;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreSupplier(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    // Supplies the creation extras of the hosting activity.
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
