package app.quavefen;

import be.a_2;

import c0.FragmentStoreHelper;

import ce.k_2;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

/**
 * Supplies the activity's view model store, so view models are shared across the activity instead
 * of being scoped to this fragment.
 */
public final class ActivityViewModelStoreLambda extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    public ActivityViewModelStoreLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        return FragmentStoreHelper.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
