/*
 * Function of (window insets, base padding) that sets a view's padding to the base plus the
 * system-window inset on each enabled side. Only top and bottom can be enabled, because the
 * constructor fixes left and right to false.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pads a view with window insets
 * */
public final class InsetsPaddingApplier extends Lambda<Unit> implements Function2<WindowInsets, Rect, Unit> {

    public final boolean left;
    public final boolean top;
    public final boolean right;
    public final boolean bottom;
    public final View view;

    public InsetsPaddingApplier(final ViewGroup view,
                                final boolean top,
                                final boolean bottom) {
        super(2);
        left = false;
        this.top = top;
        right = false;
        this.bottom = bottom;
        this.view = view;
    }

    @Override
    public final Unit invoke(final WindowInsets insets, final Rect padding) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(padding, "padding");
        // With no system-window insets the padding is left as it is, not reset to the base.
        if (insets.hasSystemWindowInsets()) {
            final int leftInset = left ? insets.getSystemWindowInsetLeft() : 0;
            final int topInset = top ? insets.getSystemWindowInsetTop() : 0;
            final int rightInset = right ? insets.getSystemWindowInsetRight() : 0;
            final int bottomInset = bottom ? insets.getSystemWindowInsetBottom() : 0;
            // Starting from the passed base rather than the current padding keeps repeated calls
            // from adding up: a base top of 8 with a 24 px top inset gives 32 every time, while a
            // disabled bottom stays at its base.
            view.setPadding(
                    padding.left + leftInset,
                    padding.top + topInset,
                    padding.right + rightInset,
                    padding.bottom + bottomInset
            );
        }
        return Unit.INSTANCE;
    }
}
