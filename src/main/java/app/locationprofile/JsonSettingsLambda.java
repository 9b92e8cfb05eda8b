package app.locationprofile;

/**
 * Configures the Json builder used to decode spatial reference assets.
 */
public final class JsonSettingsLambda extends ce.k_2 implements be.l_2 {
    public static final JsonSettingsLambda INSTANCE = new JsonSettingsLambda();

    public JsonSettingsLambda() {
        super(1);
    }

    @Override
    public final Object j(Object option) {
        te.d_2 jsonConstructor = (te.d_2) option;
        ce.j_2.e(jsonConstructor, "$this$Json");
        // Enables one builder flag before the Json instance is created.
        jsonConstructor.c = true;
        return rd.o_2.a;
    }
}
