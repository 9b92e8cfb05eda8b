/*
 * Supplies CreationExtras for a view-model lazy from the owner held in a shared Lazy. It returns
 * the owner's default extras when the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package com.esri.fieldmaps.editing.editmultiple;


import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras;
        HasDefaultViewModelProviderFactory hasDefaultFactory;
        // getValue resolves the owner on first use. In EditMultipleFragment the same Lazy also
        // feeds ViewModelStoreProvider, so store and extras come from one owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        boolean bo = owner instanceof HasDefaultViewModelProviderFactory;
        if (bo) {
            hasDefaultFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultFactory = null;
        }
        if (hasDefaultFactory != null) {
            creationExtras = hasDefaultFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // This also covers an owner whose default extras come back null.
        if (creationExtras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
