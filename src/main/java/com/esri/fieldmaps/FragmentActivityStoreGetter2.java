/*
 * The extras are looked up afresh from the host activity on every invoke. Calling this before the
 * fragment is attached makes requireActivity throw IllegalStateException.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class FragmentActivityStoreGetter2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentActivityStoreGetter2(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
