/*
 * Holds one shared ObjectEncoder for ProfileMessage. When the class loads, its static block builds
 * seven single-entry maps from ProtobufField to FieldConfig, with tags 1 through 7 and default
 * encoding, and passes each map to ErrorMessageFormatter.copyOf.
 */
package app.codec;

import b2.ErrorMessageFormatter;

/**
 * Handler for ProfileMessage. Calling encode always throws NullPointerException, after the casts.
 */
public final class ProfileEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ProfileEncoder2 INSTANCE = new ProfileEncoder2();

    static {
        // Each call to StringUtils.singletonMap creates a new mutable HashMap holding one entry,
        // so each tag gets its own map.
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(4, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(5, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(6, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(7, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, com.google.firebase.encoders.ObjectEncoderContext obj2) {
        // If obj is not a ProfileMessage, this cast throws ClassCastException before the throw
        // below is reached.
        ProfileMessage profileMessage = (ProfileMessage) obj;
        com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Encoding is not supported for this message.
        throw null;
    }
}
