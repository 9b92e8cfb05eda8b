/*
 * Singleton ObjectEncoder whose static block creates field descriptors for tags 1 and 2. encode
 * casts its arguments to OpaqueKeyY4 and ObjectEncoderContext and then throws
 * NullPointerException.
 */
package app.encoding;

import com.google.android.gms.internal.clearcut.h2;

import descriptors.FieldDescriptors;
import descriptors.PropertyMap;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder whose field tags 1 and 2 are built once, when the class loads.
 */
public final class ProtoEncoderR2 implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this instance is created before the tag block
     * runs.
     */
    public final static ProtoEncoderR2 instance = new ProtoEncoderR2();

    // Field tags 1 to 2
    static {
        // Each tag uses a new h2 built with 1, with b set to that tag's number before e() is
        // passed on.
        h2 tag1 = new h2(1);
        tag1.b = 1;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag1.e())); h2 tag2 = new h2(1);
        tag2.b = 2;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag2.e()));
    }

    public ProtoEncoderR2()
    {
    }

    @Override
    public final void encode(Object object, Object object2) {
        // A wrong argument type throws ClassCastException here, before the throw below.
        final OpaqueKeyY4 encodable = (OpaqueKeyY4) object;
        final ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
