/*
 * Holds one shared ObjectEncoder for SimpleMessage. When the class loads, its static block builds
 * three single-entry maps from ProtobufField to FieldConfig, with tags 1 through 3 and default
 * encoding, and passes each to ErrorMessageFormatter.copyOf.
 */
package app.codec;

import b2.ErrorMessageFormatter;

/**
 * Handler for SimpleMessage. Calling encode always throws NullPointerException.
 */
public final class SimpleEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final SimpleEncoder INSTANCE = new SimpleEncoder();

    static {
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, com.google.firebase.encoders.ObjectEncoderContext obj2) {
        // If obj is not a SimpleMessage, this cast fails with ClassCastException first.
        SimpleMessage simpleMessage = (SimpleMessage) obj;
        com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Encoding is not supported for this message.
        throw null;
    }
}
