/*
 * Produces creation extras from a shared, lazily resolved owner, falling back to the empty extras
 * when that owner does not provide default extras.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.featureutils.FragmentViewModelUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final /* synthetic */ class OwnerCreationExtras extends Lambda implements Function0 {
    public final /* synthetic */ Lazy owner;

    public OwnerCreationExtras(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelUtils.ownerProducer(this.owner);

        CreationExtras extras = null;
        // An owner that cannot supply default extras is set to null, so the cast below cannot fail
        // and the empty fallback applies.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }

        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Never returns null: a missing factory owner and null extras both give
        // CreationExtras.Empty.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
