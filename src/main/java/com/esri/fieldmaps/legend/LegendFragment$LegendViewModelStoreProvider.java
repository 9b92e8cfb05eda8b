/*
 * Zero-argument function that calls the wrapped owner provider and casts the result to
 * ViewModelStoreOwner; LegendFragment puts it inside a lazy, so the owner is looked up only once,
 * on first use.
 */
package com.esri.fieldmaps.legend;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LegendFragment$LegendViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public LegendFragment$LegendViewModelStoreProvider(LegendFragment$FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
