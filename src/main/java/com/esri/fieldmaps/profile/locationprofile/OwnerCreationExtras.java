/*
 * Supplies creation extras from the owner held in a lazy: that owner's default extras when it
 * offers a default factory, and CreationExtras.Empty otherwise.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtras extends Lambda implements Function0 {

    public final Lazy owner;

    public OwnerCreationExtras(final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        // Resolves the lazy on first use; a value that is not a ViewModelStoreOwner fails the cast
        // here.
        final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner =
                (storeOwner instanceof HasDefaultViewModelProviderFactory)
                        ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        final CreationExtras extras = (factoryOwner != null) ? factoryOwner.getDefaultViewModelCreationExtras() : null;

        // Null extras from the owner also fall back to Empty, so callers never receive null.
        return (extras == null) ? CreationExtras.Empty.INSTANCE : extras;
    }

}
