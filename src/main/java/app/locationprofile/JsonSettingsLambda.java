/*
 * Json builder setup, shared through INSTANCE, that turns on ignoreUnknownKeys, so decoding skips
 * object keys the target class doesn't declare instead of failing; loadSpatialReferenceItems uses
 * it to read its asset files.
 */
package app.locationprofile;

public final class JsonSettingsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonSettingsLambda INSTANCE = new JsonSettingsLambda();

    public JsonSettingsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object option) {
        kotlinx.serialization.json.JsonBuilder jsonConstructor = (kotlinx.serialization.json.JsonBuilder) option;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonConstructor, "$this$Json");
        jsonConstructor.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    }
}
