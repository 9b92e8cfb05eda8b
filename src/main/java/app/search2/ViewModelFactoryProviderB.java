package app.search2;

import be.Function0;

import ce.Lambda;

import com.esri.fieldmaps.search.PlaceSearchFragment;

/**
 * Supplies the view model factory taken from a0().g() on the fragment.
 */
public final class ViewModelFactoryProviderB extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelFactoryProviderB(PlaceSearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.a0().g();
    }
}
