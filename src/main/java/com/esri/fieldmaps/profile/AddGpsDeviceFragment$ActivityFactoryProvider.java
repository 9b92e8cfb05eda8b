package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import be.Function0;

import ce.Lambda;

import j2.h_2;

/**
 * Supplies the host activity's default factory for building activity-scoped view models.
 */
public final class AddGpsDeviceFragment$ActivityFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public AddGpsDeviceFragment$ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return h_2.b(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }
}
