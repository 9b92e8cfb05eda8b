/*
 * Returns the host activity's default ViewModelProvider.Factory on each call, so view models built
 * with it use the activity's factory. The fragment must be attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class FragmentFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentFactoryGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
