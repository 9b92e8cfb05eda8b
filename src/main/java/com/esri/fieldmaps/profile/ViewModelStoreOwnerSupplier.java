/*
 * Wraps an OwnerFragmentSupplier and returns its fragment as a ViewModelStoreOwner, serving as the
 * initializer of the lazy owner shared by the other suppliers.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerSupplier;

    public ViewModelStoreOwnerSupplier(OwnerFragmentSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }
}
