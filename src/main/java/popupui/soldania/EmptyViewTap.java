/*
 * Shared one-argument callback, reached through INSTANCE; it casts its argument to View and
 * returns Unit, so passing it changes nothing.
 */
package popupui.soldania;

import android.view.View;

/* Tap handler that does nothing. */
public final class EmptyViewTap extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyViewTap INSTANCE = new EmptyViewTap();

    public EmptyViewTap() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is neither a View nor null fails here with ClassCastException.
        View view = (View) value;
        return kotlin.Unit.INSTANCE;
    }
}
