/*
 * Encoder of last resort: whatever object it is given, encode throws EncodingException naming the
 * object's class, and it never writes to the context.
 */
package app.codec;

public final class FallbackEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, com.google.firebase.encoders.ObjectEncoderContext obj2) {
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        // getCanonicalName is null for anonymous and local classes, and String.valueOf turns that
        // into "null", so the message always ends with a name.
        String valueOf = String.valueOf(obj.getClass().getCanonicalName());
        throw new com.google.firebase.encoders.EncodingException(valueOf.length() != 0 ? "Couldn't find encoder for type ".concat(valueOf) : new String("Couldn't find encoder for type "));
    }
}
