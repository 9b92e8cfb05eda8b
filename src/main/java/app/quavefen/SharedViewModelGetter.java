package app.quavefen;

import be.a_2;

import ce.k_2;

import com.esri.fieldmaps.quavefen.QuaveFenFragment;

/**
 * Returns the view model store of the fragment's activity.
 */
public final class SharedViewModelGetter extends k_2 implements a_2 {
    public final androidx.fragment.app.p_2 fragment;
    public SharedViewModelGetter(QuaveFenFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object r() {
        return this.fragment.a0().g();
    }
}
