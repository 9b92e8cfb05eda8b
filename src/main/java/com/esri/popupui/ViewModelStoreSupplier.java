/*
 * Returns the host activity's ViewModelStore when invoked, which keeps PopupContainerFragment's
 * CompassViewModel in the activity's store; requireActivity throws if the fragment is detached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

}
