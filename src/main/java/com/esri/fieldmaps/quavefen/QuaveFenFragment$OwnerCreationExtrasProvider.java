/*
 * Supplies the CreationExtras used when the details sheet view model is created. It gets the owner
 * through ResultKt.ownerOf on the shared lazy and, if that owner has a default view model factory,
 * returns that owner's default creation extras.
 */
package com.esri.fieldmaps.quavefen;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class QuaveFenFragment$OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public QuaveFenFragment$OwnerCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ResultKt.ownerOf(ownerLazy);
        boolean isDefault = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory hasDefault;
        if (isDefault) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefault = null;
        }
        if (hasDefault != null) {
            extras = hasDefault.getDefaultViewModelCreationExtras();
        }
        // Falls back to CreationExtras.Empty when the owner has no default factory or returns
        // null, so the caller never gets null here.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
