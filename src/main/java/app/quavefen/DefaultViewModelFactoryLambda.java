package app.quavefen;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

import j2.FragmentViewModelHelper;

/**
 * Provides the activity's default view model factory to pair with the activity-scoped store.
 */
public final class DefaultViewModelFactoryLambda extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    public DefaultViewModelFactoryLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        return FragmentViewModelHelper.activityViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
