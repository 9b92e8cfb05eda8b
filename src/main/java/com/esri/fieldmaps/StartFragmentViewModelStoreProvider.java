/*
 * Returns the ViewModelStore of StartFragment's hosting activity, so view models kept there
 * outlive the fragment; requireActivity throws when detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentViewModelStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public StartFragmentViewModelStoreProvider(StartFragment startFragment) {
        super(0);
        this.$this_activityViewModels = startFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
