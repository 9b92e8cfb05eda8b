package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This lambda returns the default creation extras of MainFragment's activity, for view models
 * that outlive the fragment.
 */
public final class MainFragmentViewModelStoreGetter2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelStoreGetter2(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
