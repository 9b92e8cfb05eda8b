/*
 * Picks the ViewModelProvider factory for a view model: the lazily resolved owner's default
 * factory if it has one, otherwise the given fragment's default factory.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerDefaultViewModelFactory extends Lambda implements Function0 {

    /**
     * Source of the fallback factory when the owner provides none.
     */
    public final Fragment fragment;

    public final Lazy owner;

    public OwnerDefaultViewModelFactory (
            final Fragment fragment,
            final Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        final ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner =
                (storeOwner instanceof HasDefaultViewModelProviderFactory)
                        ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory factory =
                (factoryOwner != null) ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // Covers an owner that does not implement HasDefaultViewModelProviderFactory as well as
        // one that returns null; in the map picker the owner and this fragment are the same
        // fragment.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if the fragment's fallback factory is also null, so invoke never returns null.
        Intrinsics.checkNotNullExpressionValue(
                factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");

        return factory;
    }

}
