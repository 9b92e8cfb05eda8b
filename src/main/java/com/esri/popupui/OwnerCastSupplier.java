/*
 * Invokes the wrapped supplier and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one; wrapping a FragmentSupplier yields the fragment itself.
 */
package com.esri.popupui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCastSupplier extends Lambda implements Function0 {

    public final Function0 fragmentSupplier;

    public OwnerCastSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.fragmentSupplier = fragmentSupplier;
    }

    public final Object invoke() {
        return (ViewModelStoreOwner) fragmentSupplier.invoke();
    }

}
