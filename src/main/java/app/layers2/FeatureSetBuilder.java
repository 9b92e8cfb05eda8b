/*
 * Fills a JSON object with a geometryType string and a features array that holds the given feature
 * objects in list order.
 */
package app.layers2;

import java.util.Iterator;
import java.util.List;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class FeatureSetBuilder extends Lambda implements Function1 {
    public final String geometryType;
    public final List<JsonObject> features;

    public FeatureSetBuilder(String str, List<JsonObject> list) {
        super(1);
        geometryType = str;
        features = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$putJsonObject");
        ResultKt.putString(jsonObjectBuilder, "geometryType", geometryType);
        JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
        // Each feature is added as is, in iteration order. An empty list yields an empty features
        // array, and a null element fails the not-null check and aborts the build.
        Iterator it = ((Iterable) features).iterator();
        while (it.hasNext()) {
            JsonObject jsonObject = (JsonObject) it.next();
            Intrinsics.checkNotNullParameter(jsonObject, "element");
            jsonArrayBuilder.add(jsonObject);
        }
        Unit unit2 = Unit.INSTANCE;
        // features is written after geometryType, so the finished object lists its keys in that
        // order.
        jsonObjectBuilder.put("features", jsonArrayBuilder.build());
        return unit2;
    }
}
