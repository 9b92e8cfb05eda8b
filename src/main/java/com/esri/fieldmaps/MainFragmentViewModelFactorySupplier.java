/*
 * Function0 returning the default view model factory of the activity that hosts the fragment,
 * queried on each call.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class MainFragmentViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelFactorySupplier(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment has no host activity.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
