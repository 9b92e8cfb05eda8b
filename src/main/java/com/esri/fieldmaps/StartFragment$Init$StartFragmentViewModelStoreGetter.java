/*
 * Reads the extras from the StartFragment's host activity each time it is invoked, not from the
 * fragment itself. Invoking it before the fragment is attached makes requireActivity throw.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class StartFragment$Init$StartFragmentViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartFragment$Init$StartFragmentViewModelStoreGetter(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
