/*
 * Returns the fragment it was built with, unchanged and without touching its activity, so it can
 * be invoked even before the fragment is attached.
 */
package com.esri.popupui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Object invoke() {
        return fragment;
    }

}
