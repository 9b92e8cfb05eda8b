package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This lambda returns the default creation extras of the fragment's activity, for view models
 * shared across fragments.
 */
public final class ActivityOwnerViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityOwnerViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
