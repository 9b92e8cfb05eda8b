/*
 * Supplies CreationExtras for view model creation from the owner in the shared lazy. It returns
 * the owner's default extras when the owner offers a default factory and those extras are
 * non-null, and CreationExtras.Empty otherwise, so it never returns null.
 */
package com.esri.mapping.tools.bookmarks;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public CreationExtrasProvider(Lazy use) {
        super(0);
        lazy = use;
    }

    @Override
    public final Object invoke() {
        // Reads the shared lazy, which resolves the owner on the first call.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
