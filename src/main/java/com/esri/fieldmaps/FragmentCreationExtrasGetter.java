/*
 * Returns the default view-model creation extras of the fragment's host activity each time it is
 * invoked; it throws from requireActivity if the fragment is detached.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class FragmentCreationExtrasGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentCreationExtrasGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
