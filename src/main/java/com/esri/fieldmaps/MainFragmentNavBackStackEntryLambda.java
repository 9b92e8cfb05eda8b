package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolves the value from requireActivity().getDefaultViewModelCreationExtras() when first needed rather than at construction.
 */
public final class MainFragmentNavBackStackEntryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentNavBackStackEntryLambda(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
