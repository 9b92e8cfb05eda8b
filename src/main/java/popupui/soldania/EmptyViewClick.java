package popupui.soldania;

import android.view.View;

/* Click handler that does nothing. */
public final class EmptyViewClick extends ce.k_2 implements be.l_2 {
    public static final EmptyViewClick INSTANCE = new EmptyViewClick();

    public EmptyViewClick() {
        super(1);
    }

    /**
     * Ignores the view and always returns the unit value, so the click has no effect.
     */
    @Override
    public final Object j(Object value) {
        View view = (View) value;
        return rd.o_2.a;
    }
}
