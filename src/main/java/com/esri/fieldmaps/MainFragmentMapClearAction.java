package com.esri.fieldmaps;

/**
 * Clears the fragment's actionBarHelper reference and returns unit.
 */
public final class MainFragmentMapClearAction extends ce.k_2 implements be.a_2 {
    public final MainFragment fragment;

    public MainFragmentMapClearAction(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object r() {
        MainFragment.Companion companion = MainFragment.Companion;
        fragment.actionBarHelper = null;
        return rd.o_2.a;
    }
}
