package com.esri.mapping.tools.layers.tracksDisplayOptions;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import be.a_2;

import ce.j_2;
import ce.k_2;

import rd.e_2;

public final class ViewModelFactorySupplier extends k_2 implements a_2 {
    public final p_2 $fragment;
    public final e_2 $lazyOwner;

    public ViewModelFactorySupplier(p_2 fragment, e_2 lazyOwner) {
        super(0);
        this.$fragment = fragment;
        this.$lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        b1_2.b_2 factory;
        d1_2 owner = ad.e_2.h(this.$lazyOwner);
        q_2 factoryOwner = owner instanceof q_2 ? (q_2) owner : null;
        // Prefers the owner's default factory; otherwise uses this fragment's own factory, which
        // the check below requires to be non-null.
        if (factoryOwner == null || (factory = factoryOwner.d()) == null) {
            factory = this.$fragment.d();
        }
        j_2.d(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
