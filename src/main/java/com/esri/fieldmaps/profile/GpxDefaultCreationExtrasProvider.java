/*
 * Supplies the CreationExtras for the GPX detail view model. It resolves the store owner from the
 * lazy it holds and returns that owner's default extras. It falls back to the empty extras when
 * the owner has no default factory or yields null. GpxViewModelStoreProvider reads the same lazy,
 * so both use one owner.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class GpxDefaultCreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public GpxDefaultCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ResultKt.getViewModelStoreOwner(lazy);
        HasDefaultViewModelProviderFactory hasDef = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDef = (HasDefaultViewModelProviderFactory) owner;
        }

        CreationExtras extras = null;
        if (hasDef != null) {
            extras = hasDef.getDefaultViewModelCreationExtras();
        }

        CreationExtras empty = CreationExtras.Empty.INSTANCE;

        return extras == null ? empty : extras;
    }

}
