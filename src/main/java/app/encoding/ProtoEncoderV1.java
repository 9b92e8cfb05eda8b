package app.encoding;

import com.google.android.gms.internal.clearcut.h2;

import descriptors.FieldDescriptors;
import descriptors.PropertyMap;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder whose field tags 1 to 6 are built once, in the static initializer, when the class
 * loads.
 */
public final class ProtoEncoderV1 implements ObjectEncoder {
    public final static ProtoEncoderV1 instance = new ProtoEncoderV1();

    // Field tags 1 to 6
    static {
        h2 tag1 = new h2(1);
        tag1.b = 1;
        // Each tag is derived from the previous tag's map, so the steps must stay in ascending
        // order.
        h2 tag2 = androidx.activity.result.d_2.d(PropertyMap.of(FieldTag.class, tag1.e()), 1);
        tag2.b = 2;
        h2 tag3 = androidx.activity.result.d_2.d(PropertyMap.of(FieldTag.class, tag2.e()), 1);
        tag3.b = 3;
        h2 tag4 = androidx.activity.result.d_2.d(PropertyMap.of(FieldTag.class, tag3.e()), 1);
        tag4.b = 4;
        h2 tag5 = androidx.activity.result.d_2.d(PropertyMap.of(FieldTag.class, tag4.e()), 1);
        tag5.b = 5;
        h2 tag6 = androidx.activity.result.d_2.d(PropertyMap.of(FieldTag.class, tag5.e()), 1);
        tag6.b = 6;
        FieldDescriptors.create(PropertyMap.of(FieldTag.class, tag6.e()));
    }

    public ProtoEncoderV1()
    {
    }

    @Override
    public final void encode(Object object, Object object2) {
        // Both casts throw ClassCastException for arguments of any other type.
        final EmptyMarkerThree encodable = (EmptyMarkerThree) object;
        final ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) object2;
        throw null;
    }
}
