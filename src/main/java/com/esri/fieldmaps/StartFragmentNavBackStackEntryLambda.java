/*
 * Supplies the host activity's default view model creation extras, fetched on each invoke with no
 * caching.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily resolves the value from requireActivity().getDefaultViewModelCreationExtras() when first needed.
 */
public final class StartFragmentNavBackStackEntryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentNavBackStackEntryLambda(StartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
