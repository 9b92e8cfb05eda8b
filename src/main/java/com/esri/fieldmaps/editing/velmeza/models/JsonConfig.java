/*
 * Configures the Json builder used for form definitions, so that keys the models do not declare
 * are skipped and lenient syntax is accepted.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Builder settings for VelmeZaDefinition.FEATURE_FORM_DEFAULT_JSON.
 */
public final class JsonConfig extends Lambda implements Function1 {
    /**
     * The single instance passed to JsonKt.Json by VelmeZaDefinition.
     */
    public static final JsonConfig INSTANCE = new JsonConfig();

    // Configures the Json builder.
    @Override
    public final Object invoke(Object builder) {
        JsonBuilder jsonBuilder = (JsonBuilder) builder;
        // Without this, a key the descriptors do not declare would make decoding throw.
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setLenient(true);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1: the lambda takes the builder as its only argument.
     */
    public JsonConfig() {
        super(1);
    }
}
