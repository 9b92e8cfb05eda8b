/*
 * Serializes a Uri as its string form and parses it back. Any failure while reading becomes null
 * instead of an error.
 */
package app.location;

import android.net.Uri;


import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


/**
 * Serializer for {@link Uri}.
 */
public final class UriSerializer implements KSerializer {
    public static final UriSerializer INSTANCE = new UriSerializer();
    /**
     * A STRING primitive descriptor, because a Uri is written as a single string.
     */
    public static final SerialDescriptor descriptor =
            kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("uri", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Uri uri = null;
        try {
            // Both decodeString and Uri.parse sit inside the try, so a missing or mistyped value
            // from the decoder also yields null.
            uri = Uri.parse(decoder.decodeString());
        } catch (Throwable ignored) {
            // Undecodable values are read as null.
        }
        return uri;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Uri uri = (Uri) value;
        // For a null value, String.valueOf writes the text "null". That text parses back as a Uri
        // holding "null", not as a null reference.
        encoder.encodeString(String.valueOf(uri));
    }
}
