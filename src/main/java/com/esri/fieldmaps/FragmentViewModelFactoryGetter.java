/*
 * Returns the host activity's default view-model factory on each call. The constructor accepts
 * only a MainFragment, but it is stored as a plain fragment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;



public final class FragmentViewModelFactoryGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryGetter(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
