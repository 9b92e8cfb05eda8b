/*
 * Parses a shared markup layer from a JSON string inside a coroutine body that never suspends, and
 * returns the layer or null. It first decodes the current layout with kotlinx serialization. If
 * that fails, it logs the failure and falls back to reading a version "1.0" document field by
 * field with org.json, building the markup layer through MarkupLayerJson.fromJson. A failure in
 * the fallback, a version other than "1.0", or a center that is not a point yields null.
 */
package com.esri.fieldmaps.markup.models.json;

import app.editing.JsonHelpers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

import logging.AppLogger;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.Json;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson$Companion$fromJson$2", f = "SharedMarkupLayerJson.kt", l = {}, m = "invokeSuspend")
public final class SharedMarkupLayerFromJsonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String jsonString;

    public SharedMarkupLayerFromJsonCoroutine(String jsonString, Continuation<? super SharedMarkupLayerFromJsonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.jsonString = jsonString;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance that carries the same JSON string.
        return (Continuation<Unit>) (Continuation) new SharedMarkupLayerFromJsonCoroutine(jsonString, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resumed value; with no suspension points, the
        // result is the layer or null.
        return ((SharedMarkupLayerFromJsonCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = jsonString;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        SharedMarkupLayerJson legacyLayer = null;
        SharedMarkupLayerJson parsedLayer;
        try {
            Json json = Json.Default;
            // The serializer is looked up by type from the Json module, so SharedMarkupLayerJson's
            // own serializer decides which keys are required; any exception lands in the catch.
            parsedLayer = (SharedMarkupLayerJson) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(SharedMarkupLayerJson.class)), str);
        } catch (Throwable th) {
            AppLogger.log("Failed to load markup layer from JSON (" + th.getLocalizedMessage() + ")", AppLogger.LogCategory.Markup, 4);
            parsedLayer = null;
        }
        if (parsedLayer == null) {
            // Fall back to the version 1.0 layout, parsed field by field
            Intrinsics.checkNotNullParameter(SharedMarkupLayerJson.Companion, "<this>");
            Intrinsics.checkNotNullParameter(str, "json");
            try {
                JSONObject jsonObject = new JSONObject(str);
                // Only a version of exactly "1.0" is handled; any other version leaves the result
                // null, and a missing version key throws into the catch.
                if (Intrinsics.areEqual(jsonObject.getString("version"), "1.0")) {
                    // scale and center are required here, since getDouble and getString throw when
                    // the key is missing.
                    double scale = jsonObject.getDouble("scale");
                    String sharedBy = JsonHelpers.cleanOptionalString(jsonObject.optString("sharedBy"));
                    Geometry geometry = Geometry.fromJson(jsonObject.getString("center"));
                    Point center;
                    // A center that parses to a non-point geometry counts as no center, so no
                    // layer is built.
                    if (geometry instanceof Point) {
                        center = (Point) geometry;
                    } else {
                        center = null;
                    }
                    if (center != null) {
                        JSONObject markup = jsonObject.getJSONObject("markup");
                        MarkupLayerJson.Companion companion = MarkupLayerJson.Companion;
                        Intrinsics.checkNotNullExpressionValue(markup, "markup");
                        // The nested markup object goes through the same kotlinx serializer as
                        // other layers, so a missing id, name or elements fails the whole
                        // fallback.
                        MarkupLayerJson layer = MarkupLayerJson.fromJson(markup);
                        legacyLayer = new SharedMarkupLayerJson(scale, center, sharedBy, layer);
                    }
                }
            } catch (Throwable th2) {
                // A failed fallback is logged and the result stays null.
                AppLogger.log("", AppLogger.LogCategory.Markup, 4, null);
            }
            // legacyLayer is still null unless every step of the fallback succeeded.
            parsedLayer = legacyLayer;
        }
        return parsedLayer;
    }
}
