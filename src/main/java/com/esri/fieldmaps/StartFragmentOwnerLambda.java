/*
 * On every call, returns the default CreationExtras of the activity hosting the given
 * StartFragment, read when invoked.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Producer backed by the fragment's activity.
public final class StartFragmentOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentOwnerLambda(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached at that moment.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
