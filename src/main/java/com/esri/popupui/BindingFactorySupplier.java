/*
 * Returns the host activity's default view model factory when invoked, alongside the other Binding
 * suppliers; the fragment must be attached or requireActivity throws IllegalStateException.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class BindingFactorySupplier extends Lambda implements Function0 {


    public final Fragment fragment;

    public BindingFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
