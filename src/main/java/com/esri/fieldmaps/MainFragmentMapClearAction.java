/*
 * Callback that only drops the main fragment's action bar helper reference and returns Unit,
 * leaving the fragment scope untouched.
 */
package com.esri.fieldmaps;

public final class MainFragmentMapClearAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;

    public MainFragmentMapClearAction(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        fragment.actionBarHelper = null;
        return kotlin.Unit.INSTANCE;
    }
}
