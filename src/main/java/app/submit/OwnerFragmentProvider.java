package app.submit;

import androidx.fragment.app.p_2;

import ce.k_2;

/**
 * Supplies the fragment itself as the owner for the view-model lookup chain.
 */
public final class OwnerFragmentProvider extends k_2 implements be.a_2 {
    public final p_2 fragment;

    public OwnerFragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.fragment;
    }
}
