/*
 * Picks the view-model factory for a lazily resolved store owner. If that owner supplies its own
 * default factory, that factory is used. Otherwise it falls back to the fragment's default
 * factory. It is built like ViewModelExtrasProvider and reads the same kind of Lazy owner.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider2 extends Lambda implements Function0 {
    public final Fragment owner;
    public final Lazy ownerLazy;

    public FactoryProvider2(Fragment fragment, Lazy lazy) {
        super(0);
        this.owner = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy here resolves the owner on first use, not when this object is
        // constructed.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ownerLazy.getValue();
        // A store owner that does not implement HasDefaultViewModelProviderFactory gives null
        // here, which sends it to the fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            // Fallback: the fragment's own default factory.
            defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
