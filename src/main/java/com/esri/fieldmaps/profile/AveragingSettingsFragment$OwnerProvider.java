/*
 * Turns an owner-producing function into a ViewModelStoreOwner by invoking it and casting the
 * result. A producer that returns anything else fails with ClassCastException; the unsynchronized
 * Lazy that wraps this runs it only once.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AveragingSettingsFragment$OwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public AveragingSettingsFragment$OwnerProvider(AveragingSettingsFragment$FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
