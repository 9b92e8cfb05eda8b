/*
 * Supplies the hosting activity's default ViewModelProvider factory, so view models built through
 * it use the activity's factory; requireActivity throws if the fragment is not attached when
 * invoked.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelFactory(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
