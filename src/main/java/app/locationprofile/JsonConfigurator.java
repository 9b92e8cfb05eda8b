/*
 * Builder block for a kotlinx.serialization Json instance that turns on ignoreUnknownKeys, so
 * decoding skips JSON properties the target class lacks instead of throwing. INSTANCE is one
 * reusable, stateless copy.
 */
package app.locationprofile;

public final class JsonConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

  public static final JsonConfigurator INSTANCE = new JsonConfigurator();

  public JsonConfigurator() {
    super(1);
  }

  @Override
  public final Object invoke(Object var1) {
    kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) var1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
    jsonBuilder.setIgnoreUnknownKeys(true);
    return kotlin.Unit.INSTANCE;
  }

}
