/*
 * Writes a single key, fixedSymbols, set to true into a JSON object.
 */
package app.layers2;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonObjectBuilder;

public final class FixedSymbolsBuilder extends Lambda implements Function1 {
    /**
     * The class holds no state, so this one shared instance can be reused. LayerDefinitionBuilder,
     * for example, uses it to build drawingInfo.
     */
    public static final FixedSymbolsBuilder instance = new FixedSymbolsBuilder();

    public FixedSymbolsBuilder() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$putJsonObject");
        ResultKt.putBoolean(jsonObjectBuilder, "fixedSymbols", Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
