/*
 * Encoder for ChannelMessage values, shared through INSTANCE. Its static initializer builds one
 * protobuf field descriptor, tag 1 with default encoding, when the class loads.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistrySingle implements ObjectEncoder {
    public static final TypeRegistrySingle INSTANCE = new TypeRegistrySingle();

    // Field descriptor for tag 1
    static {
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object schedulingContext, Object coroutineContext) {
        // The arguments must be a ChannelMessage and an ObjectEncoderContext.
        ChannelMessage channelMessage = (ChannelMessage) schedulingContext;
        ObjectEncoderContext startResult = (ObjectEncoderContext) coroutineContext;
        throw null;
    }
}
