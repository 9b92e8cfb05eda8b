/*
 * A zero-argument function that returns the view model store of the activity hosting the fragment;
 * requireActivity throws IllegalStateException if the fragment is not attached when invoked.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ActivityViewModelStoreProvider extends
        Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreProvider(MainFragment mainFragment) {
        super(0);
        fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
