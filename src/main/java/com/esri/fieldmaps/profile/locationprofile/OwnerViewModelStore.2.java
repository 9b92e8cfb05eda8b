package com.esri.fieldmaps.profile.locationprofile;

import kotlinjvm.Lambda;

import kotlinfunctions.Function0;

import kotlinbase.Lazy;

public final /* synthetic */ class OwnerViewModelStore extends Lambda implements Function0 {
    public final /* synthetic */ Lazy owner;

    public OwnerViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlinfunctions.Function0
    public final Object invoke() {
        // Reads the store of the lazily resolved owner, naming the expression if it is null.
        return androidx.activity.result.d_2.b(this.owner, "owner.viewModelStore");
    }
}
