/*
 * Gives the view-model store of the fragment's host activity each time it is invoked; calling it
 * before the fragment is attached throws from requireActivity.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;



public final class ActivityViewModelStoreSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSource(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
