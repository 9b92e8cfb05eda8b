package app.quavefen;

import be.a_2;

import c0.FragmentStoreHelper;

import ce.k_2;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

/**
 * Also uses the activity store, so it shares instances with activity-scoped consumers.
 */
public final class FragmentViewModelStoreLambda extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    public FragmentViewModelStoreLambda(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        return FragmentStoreHelper.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
