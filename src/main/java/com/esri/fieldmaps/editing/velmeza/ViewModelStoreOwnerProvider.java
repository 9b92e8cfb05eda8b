package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.ViewModelStoreOwner;

import be.a_2;

import ce.k_2;

/**
 * Exposes the fragment as a ViewModelStoreOwner, which scopes the picker view model to this
 * fragment.
 */
public final class ViewModelStoreOwnerProvider extends k_2 implements a_2 {
    public final a_2 ownerProvider;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object r() {
        return (ViewModelStoreOwner) this.ownerProvider.r();
    }
}
