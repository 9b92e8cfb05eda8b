/*
 * Returns, on each call, the default ViewModel provider factory of the activity hosting the stored
 * MainFragment, so created view models are activity-scoped.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FragmentActivityStateSupplier4 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentActivityStateSupplier4(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is not attached, so invoke only while it is
        // attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
