/*
 * Returns the default ViewModelProvider factory of the activity that hosts the fragment, read at
 * invoke time; requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactoryProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public FragmentDefaultFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
