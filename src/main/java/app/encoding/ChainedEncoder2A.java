package app.encoding;

import app.descriptors.FieldProperties;
import app.descriptors.FieldRegistry;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedEncoder2A implements ObjectEncoder {
    public static final ChainedEncoder2A INSTANCE = new ChainedEncoder2A();

    // Field properties tagged 1 and 2.
    static {
        // Tags 1 then 2; the tag-1 FieldProperties is registered before the builder of tag 2.
        com.google.android.gms.internal.clearcut.h2 digest = new com.google.android.gms.internal.clearcut.h2(1);
        digest.b = 1;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest.e())); com.google.android.gms.internal.clearcut.h2 digest1 = new com.google.android.gms.internal.clearcut.h2(1);
        digest1.b = 2;
        // Each tag is registered with FieldRegistry.add; tag 2 here.
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest1.e()));
    }

    @Override
    public final void encode(Object object, Object object1) {
        // Other non-null types fail this cast.
        PayloadZeta payloadZeta = (PayloadZeta) object;
        ObjectEncoderContext publishEveryTimes = (ObjectEncoderContext) object1;
        throw null;
    }
}
