/*
 * Handler2 for MetaInfo objects, shared through INSTANCE. When the class loads, the static block
 * builds three config maps keyed by ProtobufField.class for field numbers 1 to 3 with
 * Encoding.DEFAULT, and passes each to ErrorMessageFormatter.wrap.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import app.encoding.Callback2;
import app.encoding.Handler2;
public final class MetaEncoder implements Handler2 {
    public static final MetaEncoder INSTANCE = new MetaEncoder();

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) {
        // obj must be a MetaInfo and obj2 a Callback2, or the casts throw ClassCastException.
        MetaInfo info = (MetaInfo) obj;
        Callback2 callback = (Callback2) obj2;
        throw null;
    }

    static {
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.wrap(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
    }
}
