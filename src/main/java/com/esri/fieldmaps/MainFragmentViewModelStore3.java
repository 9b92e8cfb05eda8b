/*
 * Returns the hosting activity's ViewModelStore on each call, so view models kept there are shared
 * at activity scope; requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentViewModelStore3 extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelStore3(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
