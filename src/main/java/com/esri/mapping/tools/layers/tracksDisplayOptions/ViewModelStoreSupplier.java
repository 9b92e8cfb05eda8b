package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.activity.result.d_2;

import be.a_2;

import ce.k_2;

import rd.e_2;

public final class ViewModelStoreSupplier extends k_2 implements a_2 {
    public final e_2 $lazyOwner;

    public ViewModelStoreSupplier(e_2 lazyOwner) {
        super(
                0
        );
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        // Resolves the lazy owner here, so the owner is only touched once the view model is first
        // requested.
        return d_2.b(this.$lazyOwner, "owner.viewModelStore");
    }
}
