/*
 * Returns the host activity's default CreationExtras at invoke time; despite its name it supplies
 * extras, not a ViewModelStore, and needs the fragment attached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public OwnerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
