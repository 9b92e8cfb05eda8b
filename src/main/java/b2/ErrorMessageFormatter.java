package b2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared one-line helpers: the read-only property map of an encoder field descriptor (copied,
 * so later changes to the argument don't show), the hash step of generated hashCode methods, and
 * string builds of error messages.
 */
public final class ErrorMessageFormatter {

    private ErrorMessageFormatter() {
    }

    /** An unmodifiable copy of the field's properties; the other names below all return this. */
    public static Map copyOf(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static Map buildDescriptor(Map properties) {
        return copyOf(properties);
    }

    public static Map register(Map properties) {
        return copyOf(properties);
    }

    public static Map wrap(Map properties) {
        return copyOf(properties);
    }

    /** One step of a field-by-field hash: (hash + value's hash) * multiplier. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** text followed by value, in a builder sized capacity. */
    public static String formatMessage(int capacity, String text, int value) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }
}
