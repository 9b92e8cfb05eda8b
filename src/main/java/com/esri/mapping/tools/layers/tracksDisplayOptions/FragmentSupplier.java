package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.fragment.app.p_2;

import be.a_2;

import ce.k_2;

public final class FragmentSupplier extends k_2 implements a_2 {
    public final p_2 $fragment;

    public FragmentSupplier(p_2 fragment) {
        super(
                0
        );
        this.$fragment = fragment;
    }

    @Override
    public final Object r() {
        return this.$fragment;
    }
}
