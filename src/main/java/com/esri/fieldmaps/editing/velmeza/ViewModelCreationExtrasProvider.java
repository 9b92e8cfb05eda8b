/*
 * Provides creation extras for the picker view model from the lazily resolved owner. The owner's
 * default extras are used when it offers them, and CreationExtras.Empty otherwise.
 */
package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import app.featureutils.ResultKt;

import kotlin.Lazy;

public final class ViewModelCreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy owner;

    public ViewModelCreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = ResultKt.storeOwner(this.owner);
        // Fragments implement HasDefaultViewModelProviderFactory, so for the fragment owner this
        // path returns the fragment's own default extras.
        HasDefaultViewModelProviderFactory factoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        androidx.lifecycle.viewmodel.CreationExtras factoryPromise = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to Empty when the owner has no default factory or returns null, so the caller
        // always receives non-null extras.
        return factoryPromise != null ? factoryPromise : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
}
