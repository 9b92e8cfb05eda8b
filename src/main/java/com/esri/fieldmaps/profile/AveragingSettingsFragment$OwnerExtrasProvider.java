/*
 * Resolves the CreationExtras for a view model scoped to a lazily obtained owner. It reads the
 * owner from the shared Lazy, which creates the owner on first use. If that owner implements
 * HasDefaultViewModelProviderFactory, its default extras are used.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class AveragingSettingsFragment$OwnerExtrasProvider extends Lambda implements Function0 {
    public final Lazy $viewModelStoreOwner$delegate;

    public AveragingSettingsFragment$OwnerExtrasProvider(Lazy lazy) {
        super(0);
        this.$viewModelStoreOwner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.$viewModelStoreOwner$delegate.getValue());
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Falls back to CreationExtras.Empty when the owner has no default factory or reports null
        // extras. The owner here is a Fragment, which implements that interface, so the fragment's
        // own extras are returned.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
