/*
 * Each call reads the extras from the fragment's host activity. requireActivity throws
 * IllegalStateException if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class FragmentActivityStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentActivityStoreGetter(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
