/*
 * Fills one JSON object, added to an array through addJsonObject, with a field's name under
 * fieldName and its visibility flag under visible.
 */
package app.layers2;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class FieldInfoBuilder extends Lambda implements Function1 {
    public final String fieldName;
    public final boolean visible;

    /**
     * Both values are captured at construction, so every invoke writes the same pair and one
     * instance describes exactly one field.
     */
    public FieldInfoBuilder(String str, boolean z) {
        super(1);
        fieldName = str;
        visible = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$addJsonObject");
        ResultKt.putString(jsonObjectBuilder, "fieldName", fieldName);
        ResultKt.putBoolean(jsonObjectBuilder, "visible", visible);
        return Unit.INSTANCE;
    }
}
