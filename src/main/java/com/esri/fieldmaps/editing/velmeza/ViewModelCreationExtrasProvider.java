package com.esri.fieldmaps.editing.velmeza;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ce.k_2;

import app.featureutils.ResultKt;

import rd.e_2;

/**
 * Uses the owner's default creation extras when it provides a default factory; otherwise falls
 * back to the empty extras.
 */
public final class ViewModelCreationExtrasProvider extends k_2 implements be.a_2 {
    public final e_2 owner;

    public ViewModelCreationExtrasProvider(e_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object r() {
        ViewModelStoreOwner storeOwner = ResultKt.storeOwner(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner = (storeOwner instanceof HasDefaultViewModelProviderFactory)
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        y1.a_2 factoryPromise = factoryOwner != null ? factoryOwner.g() : null;
        // Never returns null, so view model creation always receives some extras.
        return factoryPromise != null ? factoryPromise : y1.a_2.a_3.b;
    }
}
