/*
 * Formats values with one decimal place, and format appends a percent sign while formatPlain does
 * not. Values are not scaled, so 12.5 shows as "12.5 %".
 */
package numberformat;

import java.text.DecimalFormat;

/** Formats percentages in the UI */
public final class PercentFormatter extends NumberFormatter {
    public final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String format(final float value) {
        return decimalFormat.format(value) + " %";
    }

    @Override
    public String formatPlain(final float value) {
        return decimalFormat.format(value);
    }
}
