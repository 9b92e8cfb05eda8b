/*
 * A Writer that gathers all output in one StringBuilder and returns it from toString. close and
 * flush are empty, so the writer keeps accepting text after close and never passes text on
 * anywhere else.
 */
package welvavex.licensing.internal;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable
{
    private final StringBuilder builder;

    public StringBuilderWriter() {
        super();
        builder = new StringBuilder();
    }

    // The argument is ignored; the builder always starts with a capacity of 4.
    public StringBuilderWriter(final byte marker) {
        super();
        builder = new StringBuilder(4);
    }

    @Override
    public Writer append(final char value) {
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(final CharSequence value) {
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(final CharSequence value, final int start, final int end) {
        builder.append(value, start, end);
        return this;
    }

    @Override
    public void close() {}

    @Override
    public void flush() {}

    @Override
    public void write(final String value) {
        // A null string is dropped rather than appended as the text "null".
        if (value != null) { builder.append(value); }
    }

    @Override
    public void write(final char[] value, final int offset, final int length) {
        // A null array is ignored; any other array is still subject to StringBuilder's bounds
        // checks on offset and length.
        if (value != null) { builder.append(value, offset, length); }
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
