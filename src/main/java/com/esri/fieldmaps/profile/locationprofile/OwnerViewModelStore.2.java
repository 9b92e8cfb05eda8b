/*
 * Produces the view-model store of the owner held in a shared lazy, resolving that lazy on first
 * use; the receiver picker passes a lazy that yields the fragment itself.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final /* synthetic */ class OwnerViewModelStore extends Lambda implements Function0 {
    public final /* synthetic */ Lazy owner;

    public OwnerViewModelStore(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
