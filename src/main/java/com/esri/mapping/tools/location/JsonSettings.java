package com.esri.mapping.tools.location;

import be.l_2;

import ce.j_2;
import ce.k_2;

import rd.o_2;

import te.d_2;

public final class JsonSettings extends k_2 implements l_2 {
    public static final JsonSettings INSTANCE = new JsonSettings();
    public JsonSettings() {
        super(
                1
        );
    }

    @Override
    public final Object j(Object builder) {
        d_2 jsonBuilder = (d_2) builder;
        j_2.e(jsonBuilder, "$this$Json");
        // Turns off this one builder flag for the Json instance; every other setting keeps its
        // default.
        jsonBuilder.a = false;
        return o_2.a;
    }
}
