package com.esri.mapping.tools.layers;

import be.l_2;

import ce.k_2;

import rd.o_2;

import te.d_2;

// Builder action for the Json instance used by LayerFilterManager
public final class LayerFilterManagerJsonConfig extends k_2 implements l_2 {
    public static final LayerFilterManagerJsonConfig INSTANCE = new LayerFilterManagerJsonConfig();

    /**
     * Sets two builder flags on the Json instance used by LayerFilterManager and returns the unit
     * value.
     */
    @Override
    public final Object j(Object builderObject) {
        d_2 builder = (d_2) builderObject;
        builder.c = true;
        builder.d = true;
        return o_2.a;
    }

    public LayerFilterManagerJsonConfig() {
        super(1);
    }
}
