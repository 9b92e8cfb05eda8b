package app.locationprofile;

/**
 * Shared JSON configuration that turns on a single builder flag; INSTANCE avoids creating new
 * copies.
 */
public final class JsonConfigurator extends ce.k_2 implements be.l_2 {

  public static final JsonConfigurator INSTANCE = new JsonConfigurator();

  public JsonConfigurator() {
    super(1);
  }

  @Override
  public final Object j(Object var1) {
    te.d_2 jsonBuilder = (te.d_2) var1;
    ce.j_2.e(jsonBuilder, "$this$Json");
    jsonBuilder.c = true;
    return rd.o_2.a;
  }

}
