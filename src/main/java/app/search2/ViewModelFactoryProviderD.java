package app.search2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Supplies the activity's default creation extras (a0().g()), the extras of the shared PopupViewModel's lazy.
 */
public final class ViewModelFactoryProviderD extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelFactoryProviderD(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
