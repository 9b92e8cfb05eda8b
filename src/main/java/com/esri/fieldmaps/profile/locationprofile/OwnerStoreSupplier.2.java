/*
 * Calls the wrapped supplier and casts its result to ViewModelStoreOwner; the map picker wraps it
 * in a lazy so the fragment becomes the owner of its step view model.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {

    public final Function0 ownerSupplier;

    public OwnerStoreSupplier(final FragmentOwnerSupplier ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }

    @Override
    public final Object invoke() {

        return (ViewModelStoreOwner) this.ownerSupplier.invoke();
    }

}
