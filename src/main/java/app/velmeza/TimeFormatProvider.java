/*
 * Supplies, through its shared instance, a short-style time formatter for the default locale each
 * time it is invoked; FormTitleResolver hands it to a lazy, so the formatter is built on first
 * use.
 */
package app.velmeza;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.text.DateFormat;

public final class TimeFormatProvider extends Lambda implements Function0 {
    public static final TimeFormatProvider instance = new TimeFormatProvider();

    public TimeFormatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DateFormat.getTimeInstance(DateFormat.SHORT);
    }
}
