/*
 * Supplies the ViewModelStore of the activity that hosts a fragment, so view models looked up
 * through it belong to that activity, not to the fragment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLambda extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $parentFragment;

    public ActivityViewModelStoreLambda(Fragment fragment) {
        super(0);
        $parentFragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
        // must run only while it is attached.
        ViewModelStore viewModelStore = $parentFragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
