/*
 * Forwards each window-insets pass to a callback together with a padding Rect captured at
 * construction, and returns the insets as received, so nothing is consumed here.
 */
package app.extensions;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import app.ui.InsetsPaddingApplier;

import kotlin.jvm.functions.Function2;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final Function2 onApplyInsets;
    public final Rect initialPadding;

    public InsetsPaddingListener(InsetsPaddingApplier onApplyInsets, Rect initialPadding) {
        this.onApplyInsets = onApplyInsets;
        this.initialPadding = initialPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Function2 onApplyInsets = this.onApplyInsets;
        Rect initialPadding = this.initialPadding;
        // The same Rect goes to every call, so the padding can be worked out from the starting
        // values rather than from padding an earlier pass set.
        onApplyInsets.invoke(insets, initialPadding);
        return insets;
    }
}
