/*
 * The activity is looked up only when invoke runs, not at construction, and requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the hosting activity's default view model creation extras.
 */
public final class MainFragmentViewModelStore2 extends
        Lambda implements Function0 {

    public final Fragment fragment;

    public MainFragmentViewModelStore2(MainFragment mainFragment) {
        super(0);
        fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
