package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import be.a_2;

import ce.k_2;

import rd.e_2;

public final class CreationExtrasSupplier extends k_2 implements a_2 {
    public final e_2 $lazyOwner;

    public CreationExtrasSupplier(e_2 lazyOwner) {
        super(
                0
        );
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        y1.a_2 extras;
        d1_2 owner = ad.e_2.h(this.$lazyOwner);
        q_2 factoryOwner = owner instanceof q_2 ? (q_2) owner : null;
        // Falls back to empty default extras when the owner provides none or is not a
        // default-factory owner.
        if (factoryOwner == null || (extras = factoryOwner.g()) == null) {
            extras = y1.a_2.a_3.b;
        }
        return extras;
    }
}
