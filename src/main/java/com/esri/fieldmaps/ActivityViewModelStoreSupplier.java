/*
 * Returns, on each call, the ViewModelStore of the activity hosting the stored MainFragment, so
 * view models taken from it are shared at activity scope.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(MainFragment mainFragment) {
        super(0);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // only while it is attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
