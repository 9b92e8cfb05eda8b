/*
 * Returns the hosting activity's ViewModelStore on each call. A view model fetched through it
 * therefore lives as long as the activity, and other fragments reading the same store share it.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class AddGpsDeviceFragment$ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public AddGpsDeviceFragment$ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
