/*
 * Supplier that returns the host activity's default ViewModelProvider.Factory, so view models
 * created through it use the activity's factory. requireActivity throws when the fragment is
 * detached.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelFactoryOwnerProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MainFragmentViewModelFactoryOwnerProvider(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
