/*
 * A zero-argument function that returns the hosting activity's default ViewModelProvider factory;
 * requireActivity throws IllegalStateException if the fragment is not attached when invoked.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDefaultFactory extends
        Lambda implements Function0 {

    public final Fragment fragment;

    public MainFragmentDefaultFactory(MainFragment mainFragment) {
        super(0);
        fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
