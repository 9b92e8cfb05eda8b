/*
 * Yields creation extras for a view model lookup from a shared owner lazy: the owner's default
 * extras when it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty, so
 * the result is never null.
 */
package com.esri.popupui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.featureutils.ResultKt;

public final class OwnerCreationExtrasSupplier extends Lambda implements Function0 {

    public final Lazy owner;

    public OwnerCreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    public final Object invoke() {
        ViewModelStoreOwner owner = ResultKt.ownerOf(this.owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // An owner without a default factory, or one whose default extras are null, ends in the
        // empty fallback below.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        CreationExtras creationExtras;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // fall back to empty extras when the owner provides none
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }

}
