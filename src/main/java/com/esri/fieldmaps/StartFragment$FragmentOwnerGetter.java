/*
 * Returns the captured fragment itself so it can act as the owner; StartFragment$OwnerStoreCaster
 * invokes this and casts the result to ViewModelStoreOwner.
 */
package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;

public final class StartFragment$FragmentOwnerGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public StartFragment$FragmentOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
