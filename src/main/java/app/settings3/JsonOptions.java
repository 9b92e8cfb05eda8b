/*
 * Configures a kotlinx.serialization Json builder so that decoding skips JSON keys the target
 * class does not declare. The one shared instance can be passed wherever a builder lambda is
 * expected.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonOptions extends Lambda implements Function1 {

    public static final JsonOptions instance = new JsonOptions();

    @Override
    public final Object invoke(Object $this$Json) {
        JsonBuilder builder = (JsonBuilder) $this$Json;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public JsonOptions() {
        super(1);
    }
}
