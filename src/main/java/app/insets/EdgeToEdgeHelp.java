package app.insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge layout help: keeps content clear of the system bars by padding views with the
 * window insets, added to the padding each view had when the call was made.
 */
public final class EdgeToEdgeHelp {
    private EdgeToEdgeHelp() {
    }

    /**
     * Pads the container by the left and right insets and the scrolling content by the bottom
     * inset, so the list can scroll under the navigation bar and still show its last item.
     */
    public static void edgeToEdgeLeftRightBottom(View container, View content) {
        final int left = container.getPaddingLeft();
        final int right = container.getPaddingRight();
        final int bottom = content.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(container, (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(left + bars.left, view.getPaddingTop(), right + bars.right, view.getPaddingBottom());
            content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom + bars.bottom);
            return windowInsets;
        });
        ViewCompat.requestApplyInsets(container);
    }
}
