package com.esri.fieldmaps.editing.velmeza.models;

import be.l_2;

import ce.k_2;

import rd.o_2;

import te.d_2;

/**
 * Builder settings for VelmeZaDefinition.JSON.
 */
public final class JsonConfig extends k_2 implements l_2 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    // Configures the Json builder.
    @Override
    public final Object j(Object builder) {
        d_2 jsonBuilder = (d_2) builder;
        jsonBuilder.c = false;
        jsonBuilder.d = true;
        return o_2.a;
    }

    public JsonConfig() {
        super(1);
    }
}
