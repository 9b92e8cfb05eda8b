/*
 * Holds a shared ObjectEncoder for PayloadAlpha. When the class is first used, its initializer
 * adds one FieldProperties entry to FieldRegistry, built from FieldDescriptor.class and a builder
 * numbered 1.
 */
package app.encoding;

import app.descriptors.FieldProperties;
import app.descriptors.FieldRegistry;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedEncoder1A implements ObjectEncoder {
    public static final ChainedEncoder1A INSTANCE = new ChainedEncoder1A();

    // Field property tagged 1.
    static {
        com.google.android.gms.internal.clearcut.h2 digest = new com.google.android.gms.internal.clearcut.h2(1);
        digest.b = 1;
        // The static block runs once per class load, right after INSTANCE is created, so any first
        // read of INSTANCE also performs this registration.
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest.e()));
    }

    @Override
    public final void encode(Object object, Object object1) {
        PayloadAlpha payloadAlpha = (PayloadAlpha) object;
        ObjectEncoderContext publishEveryTimes = (ObjectEncoderContext) object1;
        throw null;
    }
}
