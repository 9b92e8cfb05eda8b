/*
 * Fills a popup-info JSON object with a title template and a fieldInfos array that sets which
 * fields the popup shows.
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
import kotlinx.serialization.json.JsonObjectBuilder;

public final class PopupInfoBuilder extends Lambda implements Function1 {
    public static final PopupInfoBuilder instance = new PopupInfoBuilder();

    public PopupInfoBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$putJsonObject");
        // The braces name the label field, so each popup's title takes that feature's label value.
        ResultKt.putString(jsonObjectBuilder, "title", "{label}");
        JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
        // Each call passes a field name and its visibility: OBJECTID and name are hidden, while
        // label and notes are shown. These are four of the five fields that LayerDefinitionBuilder
        // declares.
        MapHelpers.putBoolean(jsonArrayBuilder, "OBJECTID", false);
        MapHelpers.putBoolean(jsonArrayBuilder, "name", false);
        MapHelpers.putBoolean(jsonArrayBuilder, "label", true);
        MapHelpers.putBoolean(jsonArrayBuilder, "notes", true);
        Unit unit2 = Unit.INSTANCE;
        jsonObjectBuilder.put("fieldInfos", jsonArrayBuilder.build());
        return unit2;
    }
}
