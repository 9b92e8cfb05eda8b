/*
 * Passes its input through unchanged as a byte[]; any other type throws ClassCastException, and
 * null passes.
 */
package app.encoding;

import app.transport.ValueTransformer;

public final class ByteArrayIdentity implements ValueTransformer {
    public static final ByteArrayIdentity INSTANCE = new ByteArrayIdentity();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
