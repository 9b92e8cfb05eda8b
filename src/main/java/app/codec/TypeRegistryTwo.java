/*
 * Encoder for PingMessage values, shared through INSTANCE. Its static initializer builds protobuf
 * field descriptors for tags 1 and 2, each with default encoding, when the class loads.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistryTwo implements ObjectEncoder {
    public static final TypeRegistryTwo INSTANCE = new TypeRegistryTwo();

    // Field descriptors for tags 1 and 2
    static {
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object schedulingContext, Object coroutineContext) {
        // The arguments must be a PingMessage and an ObjectEncoderContext; other types raise
        // ClassCastException.
        PingMessage pingMessage = (PingMessage) schedulingContext;
        ObjectEncoderContext startResult = (ObjectEncoderContext) coroutineContext;
        throw null;
    }
}
