/*
 * Singleton ObjectEncoder whose static block creates one field descriptor, for tag 1. encode casts
 * its arguments to EmptyMarkerTwo and ObjectEncoderContext and then throws NullPointerException.
 */
package app.encoding;

import com.google.android.gms.internal.clearcut.h2;

import descriptors.FieldDescriptors;
import descriptors.PropertyMap;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder with the single field tag 1, built once when the class loads.
 */
public final class ProtoEncoderT2 implements ObjectEncoder {
    /**
     * Static initializers run in source order, so this instance exists before tag 1 is built.
     */
    public final static ProtoEncoderT2 instance = new ProtoEncoderT2();

    // Field tag 1
    static {
        h2 tag1 = new h2(1);
        tag1.b = 1;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag1.e()));
    }

    public ProtoEncoderT2()
    {
    }

    @Override
    public final void encode(Object object, Object object2) {
        // Any argument that is not an EmptyMarkerTwo throws ClassCastException at this cast.
        final EmptyMarkerTwo encodable = (EmptyMarkerTwo) object;
        final ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
