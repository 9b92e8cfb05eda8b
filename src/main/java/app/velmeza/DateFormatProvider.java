/*
 * Supplies, through its shared instance, a short-style date formatter for the default locale each
 * time it is invoked; FormTitleResolver hands it to a lazy, so the formatter is built on first
 * use.
 */
package app.velmeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.DateFormat;

public final class DateFormatProvider extends Lambda implements Function0 {
    public static final DateFormatProvider instance = new DateFormatProvider();

    public DateFormatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DateFormat.getDateInstance(DateFormat.SHORT);
    }
}
