/*
 * Supplies the host activity's ViewModelStore, so view models looked up with it are kept in the
 * activity's store rather than the fragment's; requireActivity fails if detached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

}
