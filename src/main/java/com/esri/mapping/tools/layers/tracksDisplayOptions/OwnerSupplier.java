package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.lifecycle.d1_2;

import be.a_2;

import ce.k_2;

public final class OwnerSupplier extends k_2 implements a_2 {
    public final a_2 $fragmentSupplier;

    public OwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(
                0
        );
        this.$fragmentSupplier = fragmentSupplier;
    }

    @Override
    public final Object r() {
        // The cast requires that the supplied fragment is a view model store owner.
        return (d1_2) this.$fragmentSupplier.r();
    }
}
