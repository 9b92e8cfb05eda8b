/*
 * A no-argument function that returns the host activity's view model store at each call.
 */
package app.search2;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class ViewModelStoreProviderC extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreProviderC(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails with IllegalStateException when the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
