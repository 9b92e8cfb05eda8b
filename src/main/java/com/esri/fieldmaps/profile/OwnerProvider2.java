/*
 * Returns the fragment it was built with, as the first step of the chain that StoreOwnerProvider2
 * builds on.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider2 extends Lambda implements Function0 {
    public final Fragment owner;

    public OwnerProvider2(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        return owner;
    }
}
