/*
 * Reads the shared owner lazy, creating the owner on first read, and returns that owner's
 * ViewModelStore; a value that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.esri.popupui;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreSupplier extends Lambda implements Function0 {

    public final Lazy owner;

    public OwnerViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

}
