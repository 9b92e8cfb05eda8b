/*
 * Supplies CreationExtras for view model creation: it resolves the owner from the lazy and returns
 * that owner's default extras when it offers a default factory, and CreationExtras.Empty
 * otherwise. A Fragment owner implements that interface, so its default extras are the ones used.
 */
package com.esri.mapping.tools.layers;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import app.featureutils.ResultKt;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public ViewModelFactoryProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ResultKt.ownerOf(this.lazy);
        // The instanceof check lets owners without a default factory fall through to empty extras
        // instead of failing on a cast.
        boolean hasDefaultFactory = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaultFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Falls back to empty creation extras when the owner provides none.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public final Lazy lazy;
}
