/*
 * Configures a JSON builder to ignore unknown keys, so decoding succeeds when the input has fields
 * the target class lacks; FetchPortalVersionCoroutine uses the shared instance.
 */
package app.portal;

public final class JsonSettings extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonSettings instance = new JsonSettings();

    public JsonSettings() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder $this$Json = (kotlinx.serialization.json.JsonBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
        return kotlin.Unit.INSTANCE;
    }
}
