/*
 * Supplies the default view-model factory of the activity hosting the main fragment, looked up
 * anew on each call rather than when constructed.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import app.viewmodel.FragmentViewModelHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached at call time.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
