/*
 * Returns the hosting activity's ViewModelStore at invoke time, letting MainFragment share
 * activity-scoped view models; it fails if the fragment is not attached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelStoreGetter extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModels;

    public MainFragmentViewModelStoreGetter(MainFragment mainFragment) {
        super(0);
        this.$this_activityViewModels = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
