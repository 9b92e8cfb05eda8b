package com.esri.fieldmaps.profile.locationprofile;

import functions.Function0;

import jvm.Lambda;

import core.Lazy;

/**
 * Reads the store from the lazily resolved owner, so the owner is looked up on first use.
 */
public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreProvider(Lazy lazy0) {
        super(0);
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.result.d_2.b(this.owner, "owner.viewModelStore");
    }
}
