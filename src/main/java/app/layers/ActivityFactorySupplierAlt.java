package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;

import app.viewmodel.FragmentViewModelHelper;

/**
 * Same as ActivityFactorySupplier; it supplies the activity's default view model factory.
 */
public final class ActivityFactorySupplierAlt extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityFactorySupplierAlt(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        // The string is the label used when the activity is missing.
        return FragmentViewModelHelper.requireActivityDefaultFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
