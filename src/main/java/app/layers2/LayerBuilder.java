/*
 * Fills one layer JSON object with three nested objects, layerDefinition, popupInfo and
 * featureSet, each written by its own builder lambda.
 */
package app.layers2;

import java.util.List;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class LayerBuilder extends Lambda implements Function1 {
    public final String name;
    public final String geometryType;
    public final JsonElement extent;
    public final List<JsonObject> features;

    public LayerBuilder(String str, String str2, JsonElement jsonElement, List<JsonObject> list) {
        super(1);
        name = str;
        geometryType = str2;
        extent = jsonElement;
        features = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$addJsonObject");
        // The same geometryType goes to both the definition and the feature set, so the two agree
        // on geometry. The extent goes only to the definition.
        ResultKt.putJsonObject(jsonObjectBuilder, "layerDefinition", new LayerDefinitionBuilder(name, geometryType, extent));
        // popupInfo uses the shared PopupInfoBuilder, so every layer built here gets the same
        // popup layout.
        ResultKt.putJsonObject(jsonObjectBuilder, "popupInfo", PopupInfoBuilder.instance);
        ResultKt.putJsonObject(jsonObjectBuilder, "featureSet", new FeatureSetBuilder(geometryType, features));
        return Unit.INSTANCE;
    }
}
