/*
 * A no-argument function that returns the host activity's view model store, so view models created
 * from it live at activity scope.
 */
package app.search2;

import kotlin.jvm.functions.Function0;



import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelStoreProvider(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails with IllegalStateException when the fragment has no activity.
        return fragment.requireActivity().getViewModelStore();
    }
}
