package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This is another supplier of the activity's default creation extras for MainFragment's
 * activity-scoped view models.
 */
public final class MainFragmentViewModelStoreGetterAlt extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelStoreGetterAlt(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
