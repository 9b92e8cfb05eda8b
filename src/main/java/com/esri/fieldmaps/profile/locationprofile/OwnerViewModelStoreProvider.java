/*
 * Resolves the lazy owner on the first call and returns its view model store; later calls reuse
 * that owner, and a value that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerViewModelStoreProvider(Lazy lazy0) {
        super(0);
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
