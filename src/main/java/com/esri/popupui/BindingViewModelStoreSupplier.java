/*
 * Returns the host activity's ViewModelStore when invoked, so the view model it helps resolve is
 * held by the activity; the fragment must be attached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class BindingViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public BindingViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
