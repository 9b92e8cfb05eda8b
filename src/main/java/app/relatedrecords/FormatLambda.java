/*
 * Inserts its one String argument into the stored format string. With format "%s items" and
 * argument "3", invoke returns "3 items".
 */
package app.relatedrecords;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class FormatLambda extends Lambda implements Function1 {
    public final String format;

    public FormatLambda(String format) {
        super(1);
        this.format = format;
    }

    @Override
    public final Object invoke(Object o) {
        String dashes = (String) o;
        Object[] args = Arrays.copyOf(new Object[]{dashes}, 1);
        return String.format(format, args);
    }
}
