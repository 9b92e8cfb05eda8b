/*
 * Returns the wrapped fragment itself on every call, so a lazy owner built on it resolves to the
 * fragment and its own view model store.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentOwnerSupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        return this.fragment;
    }

}
