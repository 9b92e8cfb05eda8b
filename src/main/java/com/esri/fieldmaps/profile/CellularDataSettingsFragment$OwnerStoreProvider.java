/*
 * Returns the ViewModelStore of the owner held in the shared Lazy, which resolves the owner on the
 * first call. A view model created through it is cleared together with that owner's store.
 */
package com.esri.fieldmaps.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class CellularDataSettingsFragment$OwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy $viewModelStoreOwner$delegate;

    public CellularDataSettingsFragment$OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModelStoreOwner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModelStoreOwner$delegate.getValue()).getViewModelStore();
    }
}
