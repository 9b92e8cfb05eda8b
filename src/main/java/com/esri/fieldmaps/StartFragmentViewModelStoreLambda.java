/*
 * Returns the ViewModelStore of the activity hosting StartFragment on every invoke, so view models
 * kept there share the activity's lifetime.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public StartFragmentViewModelStoreLambda(StartFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only call while attached; requireActivity throws otherwise.
        return fragment.requireActivity().getViewModelStore();
    }
}
