/*
 * Chooses the view model factory for an owner resolved from a lazy. It uses the owner's own
 * default factory when the owner offers one, and otherwise the default factory of the fragment
 * passed in. In ExtentPickerFragment the owner is that same fragment, so both routes lead to the
 * same factory.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Lazy owner;

    public OwnerViewModelFactoryProvider(final Fragment fragment, final Lazy lazy0) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        Lazy lazy0 = this.owner;

        ViewModelStoreOwner storeOwner = ResultKt.storeOwner(lazy0);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;

        ViewModelProvider.Factory factory = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        if (factory == null) {
            // Reached when the owner has no default factory or returns null for it; the not-null
            // check that follows then covers the fragment's factory.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
