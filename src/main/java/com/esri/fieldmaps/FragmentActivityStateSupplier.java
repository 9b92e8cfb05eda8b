/*
 * Returns, on each call, the default CreationExtras of the activity hosting the stored
 * MainFragment, the extras handed to a ViewModel factory for activity-scoped creation.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityStateSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentActivityStateSupplier(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is not attached, so invoke only while it is
        // attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
