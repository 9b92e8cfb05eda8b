/*
 * Picks the ViewModelProvider.Factory for the view model. It uses the shared lazy owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and gives a non-null one,
 * and otherwise the fragment's own default factory.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $fragment;
    public final Lazy $lazyOwner;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazyOwner) {
        super(0);
        this.$fragment = fragment;
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$lazyOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // Example: an owner that is not a HasDefaultViewModelProviderFactory makes factoryOwner
        // null, so the short-circuit skips the owner and the fragment's factory is used.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$fragment.getDefaultViewModelProviderFactory();
        }
        // Throws a NullPointerException if neither source produced a factory, rather than
        // returning null to the view model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
