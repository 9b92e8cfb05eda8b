/*
 * Shared one-argument callback, reached through INSTANCE, whose whole effect is a cast to View and
 * returning Unit.
 */
package popupui.soldania;

import android.view.View;

/* Click handler that does nothing. */
public final class EmptyViewClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyViewClick INSTANCE = new EmptyViewClick();

    public EmptyViewClick() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // An argument that is neither a View nor null fails here with ClassCastException.
        View view = (View) value;
        return kotlin.Unit.INSTANCE;
    }
}
