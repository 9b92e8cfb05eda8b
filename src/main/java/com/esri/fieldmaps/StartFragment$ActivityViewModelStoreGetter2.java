/*
 * The extras are read through requireActivity, so they come from the host activity, not the
 * fragment. The fragment must be attached, or IllegalStateException is thrown.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

/** Supplies the activity's default view model creation extras. */
public final class StartFragment$ActivityViewModelStoreGetter2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartFragment$ActivityViewModelStoreGetter2(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
