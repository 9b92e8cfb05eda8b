/*
 * A singleton one-argument function that returns its argument unchanged, so PopupSteps uses the
 * generated HTML as is.
 */
package app.popup;

public final class IdentityMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
