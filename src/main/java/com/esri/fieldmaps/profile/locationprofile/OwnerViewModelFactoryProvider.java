package com.esri.fieldmaps.profile.locationprofile;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import app.featureutils.ResultKt;

import functions.Function0;

import jvm.Intrinsics;
import jvm.Lambda;

import core.Lazy;

/**
 * Prefers the owner's default factory when the owner provides one. Otherwise it falls back to the
 * fragment's own default factory, so a factory is always returned. The null check guards against
 * both being absent.
 */
public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public final Lazy owner;

    public OwnerViewModelFactoryProvider(final p_2 fragment, final Lazy lazy0) {
        super(0);
        this.fragment = fragment;
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        Lazy lazy0 = this.owner;

        d1_2 storeOwner = ResultKt.storeOwner(lazy0);
        q_2 factoryOwner = storeOwner instanceof q_2 ? (q_2) storeOwner : null;

        b1_2.b_2 factory = factoryOwner == null ? null : factoryOwner.d();
        if (factory == null) {
            factory = this.fragment.d();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
