/*
 * Returns the hosting activity's default view model creation extras, looked up anew on every
 * invoke rather than cached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same lookup as the back-stack entry lambda, resolved lazily through requireActivity().getDefaultViewModelCreationExtras().
 */
public final class MainFragmentNavStoreOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentNavStoreOwnerLambda(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
