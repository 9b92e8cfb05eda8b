package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;

import app.factories.FragmentViewModelHelper;

/**
 * Supplies the activity's default view model factory to go with the activity-scoped store.
 */
public final class BasemapsFactoryProducer extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public BasemapsFactoryProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object r() {
        return FragmentViewModelHelper.getActivityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
