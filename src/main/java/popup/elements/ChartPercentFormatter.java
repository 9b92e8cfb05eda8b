/*
 * Formats chart values through a localized percentage string resource, leaving values below 6
 * without a label.
 */
package popup.elements;

import android.content.res.Resources;

import com.esri.fieldmaps.R;

public final class ChartPercentFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final Resources resources;

    public ChartPercentFormatter(Resources resources) {
        this.resources = resources;
    }

    @Override
    public final String getFormattedValue(float f) {
        String string;
        // For example, 5.5 yields an empty label, 12.5 yields the format string filled with 12.5,
        // and exactly 6 is labelled.
        if (f < 6.0f) {
            string = "";
        } else {
            Resources resources = this.resources;
            string = resources.getString(R.string.popup_chart_percentage_format, Float.valueOf(f));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026percentage_format, value)");
        }
        return string;
    }
}
