/*
 * Formats a number for a chart label using the default locale's grouping and at least one decimal
 * place.
 */
package popup.elements;

import java.text.DecimalFormat;

public final class ValueLabelFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ValueLabelFormatter FORMATTER = new ValueLabelFormatter();

    public ValueLabelFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object number) {
        double doubleValue = ((Number) number).doubleValue();
        // A new format is created for each call; in a US locale, for example, 1234 gives "1,234.0"
        // and 1234.5678 gives "1,234.568", since the default maximum is three decimals.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setGroupingUsed(true);
        String format = decimalFormat.format(doubleValue);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat().apply {\n\u2026e\n        }.format(value)");
        return format;
    }
}
