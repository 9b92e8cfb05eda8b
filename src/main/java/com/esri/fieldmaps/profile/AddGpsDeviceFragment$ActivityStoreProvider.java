package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import be.Function0;

import c0.c_2;

import ce.Lambda;

/**
 * Supplies the host activity's view model store, so models built from it are shared with other
 * fragments of that activity.
 */
public final class AddGpsDeviceFragment$ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public AddGpsDeviceFragment$ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return c_2.a(this.$this_activityViewModels, "requireActivity().viewModelStore");
    }
}
