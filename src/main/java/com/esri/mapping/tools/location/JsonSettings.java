/*
 * Configuration block for a kotlinx.serialization Json instance. The shared, stateless INSTANCE
 * receives the JsonBuilder and turns encodeDefaults off, so properties equal to their default
 * values are left out of encoded output.
 */
package com.esri.mapping.tools.location;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonSettings extends Lambda implements Function1 {
    public static final JsonSettings INSTANCE = new JsonSettings();
    public JsonSettings() {
        super(
                1
        );
    }

    @Override
    public final Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setEncodeDefaults(false);
        return Unit.INSTANCE;
    }
}
