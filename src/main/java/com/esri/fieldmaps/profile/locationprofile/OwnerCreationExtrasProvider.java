package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import app.featureutils.ResultKt;

import extras.ViewModelExtras;

import functions.Function0;

import jvm.Lambda;

import core.Lazy;

/**
 * Uses the owner's creation extras when the owner provides default factory support. Otherwise, or
 * when it has none, empty extras are passed so creation still gets a non-null value.
 */
public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasProvider(final Lazy lazy0) {
        super(0);
        this.owner = lazy0;
    }

    @Override
    public final Object invoke() {
        Lazy lazy0 = this.owner;

        d1_2 storeOwner = ResultKt.storeOwner(lazy0);
        q_2 factoryOwner = storeOwner instanceof q_2 ? (q_2) storeOwner : null;

        ViewModelExtras extras = factoryOwner == null ? null : factoryOwner.g();
        return extras == null ? ViewModelExtras.Empty.INSTANCE : extras;
    }
}
