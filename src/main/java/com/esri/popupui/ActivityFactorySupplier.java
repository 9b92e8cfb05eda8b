/*
 * Supplies the default ViewModelProvider.Factory of the fragment's host activity when invoked;
 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class ActivityFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
