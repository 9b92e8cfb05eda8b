package app.encoding;

import app.descriptors.FieldProperties;
import app.descriptors.FieldRegistry;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedEncoder3B implements ObjectEncoder {
    public static final ChainedEncoder3B INSTANCE = new ChainedEncoder3B();

    // Field properties tagged 1 to 3.
    static {
        // Tags run in order 1 to 3; each FieldProperties is registered before the builder of the next
        // tag.
        com.google.android.gms.internal.clearcut.h2 digest = new com.google.android.gms.internal.clearcut.h2(1);
        digest.b = 1;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest.e())); com.google.android.gms.internal.clearcut.h2 digest1 = new com.google.android.gms.internal.clearcut.h2(1);
        digest1.b = 2;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest1.e())); com.google.android.gms.internal.clearcut.h2 digest2 = new com.google.android.gms.internal.clearcut.h2(1);
        digest2.b = 3;
        // Each tag is registered with FieldRegistry.add; the last one, tag 3, here.
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest2.e()));
    }

    @Override
    public final void encode(Object object, Object object1) {
        // Other non-null types fail this cast with ClassCastException.
        PayloadEpsilon payloadEpsilon = (PayloadEpsilon) object;
        ObjectEncoderContext publishEveryTimes = (ObjectEncoderContext) object1;
        throw null;
    }
}
