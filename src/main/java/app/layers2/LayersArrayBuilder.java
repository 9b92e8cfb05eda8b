/*
 * Fills a JSON array with up to four layer objects, one for each non-empty feature group, and
 * every layer shares the same extent.
 */
package app.layers2;

import java.util.ArrayList;
import java.util.List;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class LayersArrayBuilder extends Lambda implements Function1 {
    public final List<JsonObject> markers;
    public final JsonElement extent;
    public final List<JsonObject> lines;
    public final List<JsonObject> areas;
    public final List<JsonObject> texts;

    /**
     * The constructor takes markers, extent, lines, areas and texts in that positional order, so
     * the extent is the second argument, not the last.
     */
    public LayersArrayBuilder(ArrayList list, JsonElement jsonElement, ArrayList list2, ArrayList list3, ArrayList list4) {
        super(1);
        markers = list;
        extent = jsonElement;
        lines = list2;
        areas = list3;
        texts = list4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$putJsonArray");
        // Only non-empty groups become layers
        if (!markers.isEmpty()) {
            // Layers are added in a fixed order: Markers, Lines, Areas, Text. For example, 2
            // markers, no lines, 1 area and no texts give an array of two layers, Markers then
            // Areas. If all four groups are empty, the array is empty.
            ResultKt.addJsonObject(jsonArrayBuilder, new LayerBuilder("Markers", "esriGeometryPoint", extent, markers));
        }
        if (!lines.isEmpty()) {
            ResultKt.addJsonObject(jsonArrayBuilder, new LayerBuilder("Lines", "esriGeometryPolyline", extent, lines));
        }
        if (!areas.isEmpty()) {
            ResultKt.addJsonObject(jsonArrayBuilder, new LayerBuilder("Areas", "esriGeometryPolygon", extent, areas));
        }
        if (!texts.isEmpty()) {
            // Text features reuse point geometry, so this layer differs from Markers only in its
            // name and in the features it holds.
            ResultKt.addJsonObject(jsonArrayBuilder, new LayerBuilder("Text", "esriGeometryPoint", extent, texts));
        }
        return Unit.INSTANCE;
    }
}
