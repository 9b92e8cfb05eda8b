/*
 * Returns, on each call, the default ViewModel provider factory of the activity hosting the stored
 * fragment, for building activity-scoped view models.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
