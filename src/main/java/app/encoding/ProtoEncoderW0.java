package app.encoding;

import com.google.android.gms.internal.clearcut.h2;

import descriptors.FieldDescriptors;
import descriptors.PropertyMap;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder whose field tags 1 to 4 are built once, in the static initializer, when the class
 * loads.
 */
public final class ProtoEncoderW0 implements ObjectEncoder {
    public final static ProtoEncoderW0 instance = new ProtoEncoderW0();

    // Field tags 1 to 4
    static {
        h2 tag1 = new h2(1);
        tag1.b = 1;
        // Each tag's descriptor is created before the next tag is built, so the steps must stay in ascending
        // order.
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag1.e())); h2 tag2 = new h2(1);
        tag2.b = 2;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag2.e())); h2 tag3 = new h2(1);
        tag3.b = 3;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag3.e())); h2 tag4 = new h2(1);
        tag4.b = 4;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag4.e()));
    }

    public ProtoEncoderW0()
    {
    }

    @Override
    public final void encode(Object object, Object object2) {
        final ValueKeyA encodable = (ValueKeyA) object;
        final ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
