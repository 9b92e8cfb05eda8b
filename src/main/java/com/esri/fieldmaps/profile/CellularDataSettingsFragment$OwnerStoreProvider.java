package com.esri.fieldmaps.profile;

import androidx.activity.result.d_2;

import be.Function0;

import ce.Lambda;

import rd.Lazy;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class CellularDataSettingsFragment$OwnerStoreProvider extends Lambda implements Function0 {
    public final Lazy $viewModelStoreOwner$delegate;

    public CellularDataSettingsFragment$OwnerStoreProvider(Lazy lazy) {
        super(0);
        this.$viewModelStoreOwner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return d_2.b(this.$viewModelStoreOwner$delegate, "owner.viewModelStore");
    }
}
