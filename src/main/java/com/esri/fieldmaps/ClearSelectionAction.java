package com.esri.fieldmaps;

public final class ClearSelectionAction extends ce.k_2 implements be.a_2 {
    public final MainFragment fragment;

    public ClearSelectionAction(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    /**
     * Clears the fragment's action bar helper when invoked.
     */
    @Override
    public final Object r() {
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.actionBarHelper = null;
        return rd.o_2.a;
    }
}
