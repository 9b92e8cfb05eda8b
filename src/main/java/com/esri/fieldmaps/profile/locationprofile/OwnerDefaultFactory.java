/*
 * Chooses the view-model factory for the shared lazy owner: that owner's default factory when it
 * has one, otherwise the captured fragment's default factory.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final /* synthetic */ class OwnerDefaultFactory extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;
    public final /* synthetic */ Lazy owner;

    public OwnerDefaultFactory(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reading the lazy here resolves the owner on first use; the cast assumes the lazy yields
        // a ViewModelStoreOwner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();

        // Owners without a default factory become null, so they take the fragment fallback instead
        // of failing the cast.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        ViewModelProvider.Factory defaultViewModelProviderFactory =
                factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Kotlin's check throws NullPointerException carrying the quoted expression text if both
        // sources gave null, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
