/*
 * Keeps a view's content clear of the system bars by setting its bottom padding from the window
 * insets.
 */
package app.quicklook;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "windowInsets");
        Insets insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view).getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "toWindowInsetsCompat(win…Compat.Type.systemBars())");
        // Bottom padding follows the system bars inset
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
        // Returns the insets unconsumed, so child views still receive them; the left, top and
        // right padding are kept as they were.
        return windowInsets;
    }
}
