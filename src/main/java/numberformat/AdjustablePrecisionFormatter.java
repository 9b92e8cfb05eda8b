/*
 * Formats floats with thousands grouping and a number of decimal places that can be changed after
 * construction by rebuilding the DecimalFormat.
 */
package numberformat;

import java.text.DecimalFormat;

/** Formats numbers in the UI with adjustable precision */
public final class AdjustablePrecisionFormatter extends NumberFormatter {
    public DecimalFormat decimalFormat;

    public AdjustablePrecisionFormatter(final int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public String format(final float value) {
        return decimalFormat.format(value);
    }

    public void setDecimalPlaces(final int decimalPlaces) {
        StringBuffer floatPrecisionStringBuffer = new StringBuffer();
        // The point is added only before the first zero, so 0 places gives pattern ###,###,###,##0
        // and 2 gives ###,###,###,##0.00.
        for (int i0 = 0; i0 < decimalPlaces; i0++) {
            if (i0 == 0) {
                floatPrecisionStringBuffer.append(".");
            }
            floatPrecisionStringBuffer.append("0");
        }
        decimalFormat = new DecimalFormat("###,###,###,##0" + floatPrecisionStringBuffer.toString() );
    }
}
