/*
 * Formats floats with thousands grouping and a number of decimal places fixed at construction.
 */
package numberformat;

import java.text.DecimalFormat;

/** Formats numbers in the UI with fixed precision */
public final class FixedPrecisionFormatter extends NumberFormatter {
    public final int decimalPlaces;
    public final DecimalFormat decimalFormat;

    public FixedPrecisionFormatter(final int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
        StringBuffer floatPrecisionStringBuffer = new StringBuffer();
        // A zero or negative count adds nothing, giving whole numbers. A count of 3 gives
        // ###,###,###,##0.000, so 1234.5 prints as 1,234.500 under default symbols that use a
        // comma for grouping.
        for (int i0 = 0; i0 < decimalPlaces; i0++) {
            if (i0 == 0) {
                floatPrecisionStringBuffer.append(".");
            }
            floatPrecisionStringBuffer.append("0");
        }
        decimalFormat = new DecimalFormat( "###,###,###,##0" + floatPrecisionStringBuffer.toString() );
    }

    @Override
    public String format(final float value) {
        return decimalFormat.format(value);
    }
}
