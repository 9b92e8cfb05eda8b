/*
 * Wraps an owner producer and casts its result to ViewModelStoreOwner, the type the shared lazy
 * owner is read as.
 */
package com.esri.fieldmaps.profile.locationprofile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class OwnerStoreCast extends Lambda implements Function0 {
    public final /* synthetic */ Function0 ownerProducer;

    public OwnerStoreCast(FragmentOwner fragmentOwner) {
        super(0);
        this.ownerProducer = fragmentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A Fragment is a ViewModelStoreOwner, so this cast holds for the FragmentOwner producer
        // the constructor accepts.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
