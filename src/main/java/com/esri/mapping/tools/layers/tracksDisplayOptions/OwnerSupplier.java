/*
 * Zero-argument function that calls the wrapped fragment supplier and returns its result cast to
 * ViewModelStoreOwner, giving the value for the owner Lazy built in TracksDisplayOptionsFragment.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0 {
    public final Function0 $fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(
                0
        );
        this.$fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$fragmentSupplier.invoke();
    }
}
