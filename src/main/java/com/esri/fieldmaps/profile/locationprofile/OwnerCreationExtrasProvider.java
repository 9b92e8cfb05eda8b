/*
 * Supplies the creation extras for a view model whose owner is resolved from a lazy through
 * ResultKt.storeOwner. If that owner offers default view model creation extras they are returned;
 * an owner without them, or one that returns null, yields CreationExtras.Empty instead.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.featureutils.ResultKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasProvider(final Lazy lazy0) {
        super(0);
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        Lazy lazy0 = this.owner;

        ViewModelStoreOwner storeOwner = ResultKt.storeOwner(lazy0);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

        CreationExtras extras = factoryOwner == null ? null : factoryOwner.getDefaultViewModelCreationExtras();
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
