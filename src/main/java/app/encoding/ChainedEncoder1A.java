package app.encoding;

import app.descriptors.FieldProperties;
import app.descriptors.FieldRegistry;
import app.encoders.Callback2;
import app.encoders.Handler2;

public final class ChainedEncoder1A implements Handler2 {
    public static final ChainedEncoder1A INSTANCE = new ChainedEncoder1A();

    // Field property tagged 1.
    static {
        // Runs once at class initialization, after INSTANCE is built, and registers a single tag-1
        // FieldProperties.
        com.google.android.gms.internal.clearcut.h2 digest = new com.google.android.gms.internal.clearcut.h2(1);
        digest.b = 1;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest.e()));
    }

    @Override
    public final void encode(Object object, Object object1) {
        // Other non-null types fail this cast.
        PayloadAlpha payloadAlpha = (PayloadAlpha) object;
        Callback2 publishEveryTimes = (Callback2) object1;
        throw null;
    }
}
