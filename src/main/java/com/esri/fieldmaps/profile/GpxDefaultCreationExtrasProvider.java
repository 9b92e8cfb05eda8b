package com.esri.fieldmaps.profile;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import extras.CreationExtras;

import app.featureutils.ResultKt;

import functions.Function0;

import internal.Lambda;

import core.Lazy;

public final class GpxDefaultCreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public GpxDefaultCreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Owners that supply default creation extras have them passed to the factory; all others
        // fall back to the empty extras.
        d1_2 owner = ResultKt.getViewModelStoreOwner(lazy);
        q_2 hasDef = null;
        if (owner instanceof q_2) {
            hasDef = (q_2) owner;
        }

        CreationExtras extras = null;
        if (hasDef != null) {
            extras = hasDef.g();
        }

        CreationExtras empty = CreationExtras.Empty.INSTANCE;

        // The empty instance is returned instead of null so the factory always gets extras.
        return extras == null ? empty : extras;
    }

}
