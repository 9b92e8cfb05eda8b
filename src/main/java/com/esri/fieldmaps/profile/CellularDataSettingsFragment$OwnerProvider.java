/*
 * Turns an owner-producing function into a ViewModelStoreOwner by invoking it and casting the
 * result. A producer that returns anything else fails with ClassCastException; the unsynchronized
 * Lazy that wraps this runs it only once.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CellularDataSettingsFragment$OwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public CellularDataSettingsFragment$OwnerProvider(CellularDataSettingsFragment$FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
