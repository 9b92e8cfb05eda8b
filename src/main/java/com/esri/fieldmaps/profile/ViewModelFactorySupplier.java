/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. It uses the store owner's
 * own default factory if it offers one, and otherwise the fragment's default factory.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.featureutils.ResultKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment owner;
    /**
     * This is the same owner lazy given to the store and extras suppliers, so all three consult
     * one owner.
     */
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment owner, Lazy lazy) {
        super(0);
        this.owner = owner;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = ResultKt.ownerOf(this.lazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        ViewModelProvider.Factory factory;
        // The assignment inside the condition runs only when the owner has a default factory. A
        // null factory from it also falls back to the fragment, so a factory is always chosen.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.owner.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
