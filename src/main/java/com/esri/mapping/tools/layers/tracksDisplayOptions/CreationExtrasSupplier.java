/*
 * Supplies the CreationExtras used when the view model is created. It returns the shared lazy
 * owner's default creation extras, or CreationExtras.Empty.INSTANCE when that owner does not
 * implement HasDefaultViewModelProviderFactory or returns null.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy $lazyOwner;

    public CreationExtrasSupplier(Lazy lazyOwner) {
        super(
                0
        );
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        // Reading the Lazy here resolves the owner on first use; the same Lazy is shared with the
        // store and factory suppliers, so all three see one owner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner == null || (extras = factoryOwner.getDefaultViewModelCreationExtras()) == null) {
            extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
