/*
 * Handler2 for WanderContinuation objects, shared through the single INSTANCE. Its static
 * initializer runs once when the class loads and builds six config maps keyed by
 * ProtobufField.class, one for each field number from 1 to 6 with Encoding.DEFAULT. Each map is
 * passed to ErrorMessageFormatter.wrap.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import app.encoding.Callback2;
import app.encoding.Handler2;
public final class SessionEncoder implements Handler2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        // The casts require obj to be a WanderContinuation and obj2 a Callback2, or
        // ClassCastException is thrown.
        WanderContinuation continuation = (WanderContinuation) obj;
        Callback2 callback = (Callback2) obj2;
        throw null;
    }

    static {
        // Field numbers follow declaration order from 1 through 6, all with DEFAULT encoding.
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(4, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(5, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(6, Encoding.DEFAULT)));
    }
}
