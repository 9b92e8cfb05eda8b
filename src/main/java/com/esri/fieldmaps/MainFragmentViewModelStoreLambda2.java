/*
 * Supplies the ViewModelStore of the MainFragment's host activity, so any view model looked up
 * through it is activity-scoped and survives recreation of the fragment while the activity lives.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentViewModelStoreLambda2 extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public MainFragmentViewModelStoreLambda2(MainFragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Must run while the fragment is attached, or requireActivity throws.
        ViewModelStore viewModelStore = $this_activityViewModels.requireActivity().getViewModelStore();
        // Adds a named null check on the store returned by the platform.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
