/*
 * Resolves a MarkupColor to concrete color ints from app resources, one set for fills and one for
 * outlines. Each function switches on the color's ordinal to choose a resource id, then asks
 * ContextCompat to resolve that id against the given Context. The result is a packed ARGB int
 * ready for a symbol. PolylineMarkup.createSymbol uses the outline color for its line and the fill
 * color, with its alpha replaced, for the inside of a closed shape.
 */
package app.markup2;

import android.content.Context;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MarkupColorsKt {
    /**
     * Returns the fill color as an ARGB int. The caller may override the alpha; PolylineMarkup
     * keeps only the red, green and blue channels.
     */
    public static final int getFillColor(MarkupColor color, Context context) {
        Intrinsics.checkNotNullParameter(color, "<this>");
        int colorRes;
        // The order of cases follows the enum's declaration order. LIME_GREEN, at index 2, maps to
        // the resource named green.
        switch (color.ordinal()) {
            case 0:
                colorRes = R.color.markup_fill_color_red;
                break;
            case 1:
                colorRes = R.color.markup_fill_color_yellow;
                break;
            case 2:
                colorRes = R.color.markup_fill_color_green;
                break;
            case 3:
                colorRes = R.color.markup_fill_color_cyan;
                break;
            case 4:
                colorRes = R.color.markup_fill_color_purple;
                break;
            case 5:
                colorRes = R.color.markup_fill_color_magenta;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // ContextCompat resolves the color for the Context's current configuration, so a themed or
        // night resource set can give a different int.
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Returns the outline color as an ARGB int, used for the line stroke and for the border of
     * filled shapes.
     */
    public static final int getOutlineColor(MarkupColor color, Context context) {
        Intrinsics.checkNotNullParameter(color, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        int colorRes;
        // Mirrors getFillColor's cases one for one, so a fill and its outline always come from the
        // same color family.
        switch (color.ordinal()) {
            case 0:
                colorRes = R.color.markup_outline_color_red;
                break;
            case 1:
                colorRes = R.color.markup_outline_color_yellow;
                break;
            case 2:
                colorRes = R.color.markup_outline_color_green;
                break;
            case 3:
                colorRes = R.color.markup_outline_color_cyan;
                break;
            case 4:
                colorRes = R.color.markup_outline_color_purple;
                break;
            case 5:
                colorRes = R.color.markup_outline_color_magenta;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return ContextCompat.getColor(context, colorRes);
    }
}
