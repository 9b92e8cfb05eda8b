/*
 * Returns the host activity's view-model store on each call, so view models looked up through it
 * are shared at activity scope rather than per fragment.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;



public final class ActivityViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
