/*
 * Returns, on each call, the creation extras of the activity hosting the main fragment, for
 * building view models scoped to that activity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStateProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStateProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        // Throws if the fragment has no activity when invoked.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
