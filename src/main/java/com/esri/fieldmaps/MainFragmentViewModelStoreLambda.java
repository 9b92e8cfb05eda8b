/*
 * Returns the hosting activity's ViewModelStore on each invoke, so view models kept in it share
 * the activity's lifetime rather than the fragment's.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public MainFragmentViewModelStoreLambda(MainFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
