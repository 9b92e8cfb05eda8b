/*
 * Configures the Json instance that LayerFilterManager builds from Json.Default, so saved filter
 * JSON with unknown keys is accepted and parsing is lenient.
 */
package com.esri.mapping.tools.layers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

// Builder action for the Json instance used by LayerFilterManager
public final class LayerFilterManagerJsonConfig extends Lambda implements Function1 {
    public static final LayerFilterManagerJsonConfig INSTANCE = new LayerFilterManagerJsonConfig();

    @Override
    public final Object invoke(Object builderObject) {
        JsonBuilder builder = (JsonBuilder) builderObject;
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        return Unit.INSTANCE;
    }

    public LayerFilterManagerJsonConfig() {
        // Arity 1: the builder action takes the JsonBuilder as its single argument.
        super(1);
    }
}
