/*
 * Returns the hosting activity's default CreationExtras, fetched again through requireActivity()
 * on every call. requireActivity() throws IllegalStateException when the fragment is detached.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddGpsDeviceFragment$FragmentStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public AddGpsDeviceFragment$FragmentStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
