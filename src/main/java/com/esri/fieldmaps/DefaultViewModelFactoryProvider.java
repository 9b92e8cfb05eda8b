/*
 * Zero-argument function that returns the default ViewModel provider factory of the activity
 * hosting a StartFragment or MainFragment. The activity is looked up on each invoke, and
 * requireActivity throws if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DefaultViewModelFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(StartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public DefaultViewModelFactoryProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
