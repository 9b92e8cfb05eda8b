/*
 * Function0 that returns the default view model provider factory of the activity hosting
 * StartFragment, with no caching.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class StartFragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentViewModelFactoryProvider(StartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when called while the fragment is detached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
