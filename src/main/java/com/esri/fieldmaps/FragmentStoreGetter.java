/*
 * Yields the host activity's ViewModelStore, so a view model obtained through it is scoped to the
 * activity. The fragment must be attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class FragmentStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentStoreGetter(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
