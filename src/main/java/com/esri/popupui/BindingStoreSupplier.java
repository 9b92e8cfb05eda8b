/*
 * Returns the host activity's default CreationExtras when invoked, not a store despite its name;
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public BindingStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
