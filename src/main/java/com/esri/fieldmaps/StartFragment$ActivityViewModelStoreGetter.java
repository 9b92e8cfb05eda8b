/*
 * Yields the ViewModelStore of the fragment's host activity, so view models resolved through it
 * are held at activity scope rather than fragment scope.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class StartFragment$ActivityViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartFragment$ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
