/*
 * Fills a layer-definition JSON object with name, geometryType, drawingInfo, a fixed five-entry
 * fields array and the extent, in that order.
 */
package app.layers2;

import app.featureutils.ResultKt;
import app.portal.MapHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class LayerDefinitionBuilder extends Lambda implements Function1 {
    public final String name;
    public final String geometryType;
    public final JsonElement extent;

    public LayerDefinitionBuilder(String str, String str2, JsonElement jsonElement) {
        super(1);
        name = str;
        geometryType = str2;
        extent = jsonElement;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$putJsonObject");
        ResultKt.putString(jsonObjectBuilder, "name", name);
        ResultKt.putString(jsonObjectBuilder, "geometryType", geometryType);
        // drawingInfo comes from the shared FixedSymbolsBuilder, so it holds only fixedSymbols set
        // to true.
        ResultKt.putJsonObject(jsonObjectBuilder, "drawingInfo", FixedSymbolsBuilder.instance);
        JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
        // Each call passes a field name, an alias and a field type string. The five fields are the
        // same for every layer, whatever its name or geometry type.
        MapHelpers.putStrings(jsonArrayBuilder, "OBJECTID", "OBJECTID", "esriFieldTypeOID");
        MapHelpers.putStrings(jsonArrayBuilder, "name", "name", "esriFieldTypeInteger");
        MapHelpers.putStrings(jsonArrayBuilder, "label", "label", "esriFieldTypeString");
        MapHelpers.putStrings(jsonArrayBuilder, "notes", "notes", "esriFieldTypeString");
        MapHelpers.putStrings(jsonArrayBuilder, "GROUPID", "GROUPID", "esriFieldTypeInteger");
        Unit unit2 = Unit.INSTANCE;
        jsonObjectBuilder.put("fields", jsonArrayBuilder.build());
        // The extent is written last, exactly as the caller supplied it, because put takes any
        // JsonElement without checking its shape.
        jsonObjectBuilder.put("extent", extent);
        return unit2;
    }
}
