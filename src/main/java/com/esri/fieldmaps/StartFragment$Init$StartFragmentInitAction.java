package com.esri.fieldmaps;

/**
 * Runs the fragment's one-off initialization when invoked and returns the unit value.
 */
public final class StartFragment$Init$StartFragmentInitAction extends ce.k_2 implements be.a_2 {
    public final StartFragment fragment;

    public StartFragment$Init$StartFragmentInitAction(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object r() {
        StartFragment.initializeFragment(this.fragment);
        return rd.o_2.a;
    }
}
