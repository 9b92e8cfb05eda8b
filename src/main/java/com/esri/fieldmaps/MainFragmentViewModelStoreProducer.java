/*
 * Produces the hosting activity's ViewModelStore each time invoke runs, tying any view model kept
 * there to the activity's lifetime.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelStoreProducer extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Only valid while attached; requireActivity throws otherwise.
        return fragment.requireActivity().getViewModelStore();
    }

    public MainFragmentViewModelStoreProducer(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
