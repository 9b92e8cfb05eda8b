/*
 * Hands out the activity's default view model provider factory through Function0, reading it on
 * every call.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelFactoryProvider(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails with IllegalStateException when no activity is attached, since requireActivity
        // needs one.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
