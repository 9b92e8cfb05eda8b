/*
 * Each time invoke runs, it looks up the hosting activity's default ViewModelProvider.Factory. It
 * throws IllegalStateException through requireActivity if the fragment is not attached.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentViewModelFactoryProvider2(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
