/*
 * Turns the value from FragmentOwnerProvider into a ViewModelStoreOwner. The cast succeeds because
 * a Fragment is a ViewModelStoreOwner. The field is typed as Function0, but the constructor
 * accepts only FragmentOwnerProvider.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
