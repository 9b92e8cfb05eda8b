/*
 * Returns the default ViewModelProvider factory of MainFragment's hosting activity, read at invoke
 * time, so it works only while the fragment is attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentDefaultFactoryGetter extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public MainFragmentDefaultFactoryGetter(MainFragment mainFragment) {
        super(0);
        this.$this_activityViewModels = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
