/*
 * Holds one shared ObjectEncoder for StatusMessage. When the class loads, its static block builds
 * two single-entry maps from ProtobufField to FieldConfig, with tags 1 and 2 and default encoding,
 * and passes each to ErrorMessageFormatter.copyOf.
 */
package app.codec;

import b2.ErrorMessageFormatter;

/**
 * Handler for StatusMessage. Calling encode always throws NullPointerException.
 */
public final class StatusEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final StatusEncoder INSTANCE = new StatusEncoder();

    static {
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.copyOf(StringUtils.singletonMap((Class) ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, com.google.firebase.encoders.ObjectEncoderContext obj2) {
        // If obj is not a StatusMessage, this cast fails with ClassCastException first.
        StatusMessage statusMessage = (StatusMessage) obj;
        com.google.firebase.encoders.ObjectEncoderContext callback = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // Encoding is not supported for this message.
        throw null;
    }
}
