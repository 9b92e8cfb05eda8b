/*
 * Returns the fragment it was built with, unchanged. OwnerProvider wraps it so that the fragment
 * itself becomes the ViewModelStoreOwner for fragment-scoped view models.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AddGpsDeviceFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public AddGpsDeviceFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
