package app.util;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

/**
 * Binding adapters of the form's text input layout.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Runs the action when the layout's end icon is tapped; a null action removes the listener. */
    public static void setEndIconClickListener(TextInputLayout layout, Function0<?> action) {
        layout.setEndIconOnClickListener(action == null ? null : view -> action.invoke());
    }

    /** Draws the eye to the layout with a short fade out and back in. */
    public static void highlight(TextInputLayout layout) {
        layout.animate().cancel();
        layout.setAlpha(1f);
        layout.animate().alpha(0.5f).setDuration(150L)
                .withEndAction(() -> layout.animate().alpha(1f).setDuration(150L).start())
                .start();
    }
}
