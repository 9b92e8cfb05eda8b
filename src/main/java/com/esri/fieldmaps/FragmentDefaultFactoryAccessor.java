/*
 * Returns the hosting activity's default ViewModelProvider factory when invoked; requireActivity
 * throws if the fragment is not attached at that moment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactoryAccessor extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public FragmentDefaultFactoryAccessor(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
