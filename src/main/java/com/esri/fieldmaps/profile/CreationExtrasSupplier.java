/*
 * Supplies the CreationExtras for a lazily created view model. It reads the store owner from the
 * shared lazy owner and asks for its default extras if the owner has a default factory. Otherwise
 * it returns empty extras.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.featureutils.ResultKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is looked up only when invoke runs, which is when the extras are requested,
        // not when this supplier is built.
        ViewModelStoreOwner storeOwner = ResultKt.ownerOf(this.lazy);
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factory;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factory = null;
        }

        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        }

        // Falling back to CreationExtras.Empty means callers never get null, whether the owner
        // lacks a default factory or returns null extras.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
