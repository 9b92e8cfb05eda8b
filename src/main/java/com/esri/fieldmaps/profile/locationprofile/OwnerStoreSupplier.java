/*
 * Invokes the supplier it was built with, either of the two accepted kinds, and casts the result
 * to ViewModelStoreOwner, so a supplier returning anything else fails with ClassCastException;
 * ExtentPickerFragment wraps it in a lazy so the owner is fixed once.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {

    public final Function0 supplier;

    public OwnerStoreSupplier(FragmentSelfSupplier fragmentSelfSupplier) {
        super(0);
        this.supplier = fragmentSelfSupplier;
    }

    public OwnerStoreSupplier(final FragmentOwnerSupplier ownerSupplier) {
        super(0);
        this.supplier = ownerSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
