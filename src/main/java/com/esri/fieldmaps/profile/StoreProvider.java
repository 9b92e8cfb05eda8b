/*
 * Returns the hosting activity's view-model store, so a view model created through it lives in the
 * activity and is shared with other fragments of that activity.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class StoreProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public StoreProvider(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return owner.requireActivity().getViewModelStore();
    }
}
