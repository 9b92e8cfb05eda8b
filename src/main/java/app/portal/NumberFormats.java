/*
 * Builds two shared number formats once, when the class loads, using the default locale at that
 * moment.
 */
package app.portal;

import java.text.NumberFormat;

public final class NumberFormats {
    public static final NumberFormat oneDecimalFormat;
    public static final NumberFormat twoDecimalFormat;

    static {
        // Shows up to one decimal and drops a trailing zero, so 3.0 gives "3" and 3.25 gives "3.2"
        // under default half-even rounding.
        NumberFormat oneDecimalFmt = NumberFormat.getInstance();
        oneDecimalFmt.setMinimumFractionDigits(0);
        oneDecimalFmt.setMaximumFractionDigits(1);
        oneDecimalFormat = oneDecimalFmt;

        // Shows exactly two decimals with no grouping, so 1234.5 gives "1234.50".
        NumberFormat twoDecimalFmt = NumberFormat.getInstance();
        twoDecimalFmt.setMinimumFractionDigits(2);
        twoDecimalFmt.setMaximumFractionDigits(2);
        twoDecimalFmt.setGroupingUsed(false);
        twoDecimalFormat = twoDecimalFmt;
    }
}
