/*
 * Wraps field input values as text, either StringValue or NumberValue, and compares them with
 * typed runtime values. A StringValue matches only an equal String. A NumberValue is parsed on
 * each comparison to match an Integer, Long, Short, Double, Float or Calendar. Any other pairing
 * is false.
 */
package app.dornezo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import java.util.Calendar;

import kotlin.text.StringsKt;

/** Holds either a string or a number to be used for field input types. */
public abstract class VelmeZaValue {

    public final boolean matches(Object value) {
        boolean result;
        if (value instanceof String && this instanceof StringValue) {
            result = Intrinsics.areEqual(((StringValue) this).value, value);
        } else {
            boolean isInteger = value instanceof Integer;
            if (isInteger && this instanceof NumberValue) {
                String number = ((NumberValue) this).value;
                // Fall back to parsing as a double for decimal text.
                Integer parsed = StringsKt.toIntOrNull(number);
                int intValue = parsed != null ? parsed.intValue() : (int) Double.parseDouble(number);
                if (isInteger && intValue == ((Number) value).intValue()) {
                    return true;
                }
            } else {
                boolean isLong = value instanceof Long;
                if (isLong && this instanceof NumberValue) {
                    // This has no decimal fallback; text such as "2.5" or any non-numeric text
                    // makes parseLong throw NumberFormatException.
                    long longValue = Long.parseLong(((NumberValue) this).value);
                    if (isLong && longValue == ((Number) value).longValue()) {
                        return true;
                    }
                } else if (value instanceof Short && this instanceof NumberValue) {
                    String number = ((NumberValue) this).value;
                    Short parsed = StringsKt.toShortOrNull(number);
                    // As with Integer, decimal text is truncated first to int and then narrowed to
                    // short.
                    if ((parsed != null ? parsed.shortValue() : (short) (int) Double.parseDouble(number)) == ((Number) value).shortValue()) {
                        return true;
                    }
                } else if (value instanceof Double && this instanceof NumberValue) {
                    // Doubles and floats must match exactly after parsing, so "0.10" matches 0.1
                    // but "0.1000001" does not.
                    double parsed = Double.parseDouble(((NumberValue) this).value);
                    Double doubleValue = (Double) value;
                    if (doubleValue != null && parsed == doubleValue.doubleValue()) {
                        return true;
                    }
                } else if (value instanceof Float && this instanceof NumberValue) {
                    float parsed = Float.parseFloat(((NumberValue) this).value);
                    Float floatValue = (Float) value;
                    if (floatValue != null && parsed == floatValue.floatValue()) {
                        return true;
                    }
                } else if (value instanceof Calendar && this instanceof NumberValue) {
                    Calendar calendar = Calendar.getInstance();
                    // The number is read as epoch milliseconds; compareTo compares instants only,
                    // so the time zones of the two calendars do not matter.
                    calendar.setTimeInMillis(Long.parseLong(((NumberValue) this).value));
                    if (calendar.compareTo((Calendar) value) == 0) {
                        return true;
                    }
                }
            }
            result = false;
        }
        return result;
    }

    /**
     * Returns the stored text of either subclass; any other subclass throws
     * NoWhenBranchMatchedException.
     */
    public final String asString() {
        if (this instanceof NumberValue) {
            return ((NumberValue)this).value;
        } else if (this instanceof StringValue) {
            return ((StringValue) this).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class StringValue extends VelmeZaValue {
        public final String value;

        public StringValue(String string) {
            super();

            Intrinsics.checkNotNullParameter(string, "string");
            this.value = string;
        }
    }

    public static final class NumberValue extends VelmeZaValue {
        public final String value;

        /**
         * The number is kept as its text and parsed only inside matches.
         */
        public NumberValue(String number) {
            super();

            Intrinsics.checkNotNullParameter(number, "number");
            this.value = number;
        }
    }
}
