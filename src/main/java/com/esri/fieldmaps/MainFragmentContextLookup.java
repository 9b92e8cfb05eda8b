/*
 * Returns the default CreationExtras of the activity hosting MainFragment, read at invoke time;
 * requireActivity throws if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentContextLookup extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_viewModels;

    public MainFragmentContextLookup(MainFragment mainFragment) {
        super(0);
        this.$this_viewModels = mainFragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
