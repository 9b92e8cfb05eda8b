/*
 * Fills one field-description JSON object with the strings name, alias and type, written in that
 * order.
 */
package app.layers2;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class FieldJsonBuilder extends Lambda implements Function1 {
    public final String name;
    public final String alias;
    public final String type;

    /**
     * The parameters map by position, first to name, second to alias and third to type, so a call
     * with swapped arguments writes the wrong values under those keys without any error.
     */
    public FieldJsonBuilder(String str, String str2, String str3) {
        super(1);
        name = str;
        alias = str2;
        type = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$addJsonObject");
        ResultKt.putString(jsonObjectBuilder, "name", name);
        ResultKt.putString(jsonObjectBuilder, "alias", alias);
        ResultKt.putString(jsonObjectBuilder, "type", type);
        return Unit.INSTANCE;
    }
}
