/*
 * Returns the host activity's view-model store on each call, so the main fragment can share view
 * models scoped to that activity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        // Throws if the fragment has no activity when invoked.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
