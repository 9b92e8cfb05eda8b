package popupui.soldania;

import android.view.View;

/* Tap handler that does nothing. */
public final class EmptyViewTap extends ce.k_2 implements be.l_2 {
    public static final EmptyViewTap INSTANCE = new EmptyViewTap();

    public EmptyViewTap() {
        super(1);
    }

    /**
     * Ignores the view and always returns the unit value.
     */
    @Override
    public final Object j(Object value) {
        View view = (View) value;
        return rd.o_2.a;
    }
}
