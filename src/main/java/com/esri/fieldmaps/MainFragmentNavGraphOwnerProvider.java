/*
 * Supplier that returns the default CreationExtras of the activity hosting the fragment.
 * requireActivity throws IllegalStateException if the fragment is not attached when invoke runs.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentNavGraphOwnerProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentNavGraphOwnerProvider(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
