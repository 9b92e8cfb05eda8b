/*
 * Supplies the hosting activity's default ViewModelProvider.Factory. It looks the activity up
 * again on each call through requireActivity(), which throws IllegalStateException if the fragment
 * is not attached.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class AddGpsDeviceFragment$ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public AddGpsDeviceFragment$ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
