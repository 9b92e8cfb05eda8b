/*
 * Holds a shared ObjectEncoder for PayloadKappa. When the class is first used, its initializer
 * adds five FieldProperties entries to FieldRegistry, numbered 1 to 5, each from
 * FieldDescriptor.class and a separate builder. Since class initialization happens once, the
 * entries are never added twice.
 */
package app.encoding;

import app.descriptors.FieldProperties;
import app.descriptors.FieldRegistry;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedEncoder5B implements ObjectEncoder {
    public static final ChainedEncoder5B INSTANCE = new ChainedEncoder5B();

    // Field properties tagged 1 to 5.
    static {
        // Tags are set in order 1 to 5; each FieldProperties is registered before the builder of the
        // next tag.
        com.google.android.gms.internal.clearcut.h2 digest = new com.google.android.gms.internal.clearcut.h2(1);
        // Every builder is created with the same argument 1; only the number assigned afterwards
        // differs from entry to entry.
        digest.b = 1;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest.e())); com.google.android.gms.internal.clearcut.h2 digest1 = new com.google.android.gms.internal.clearcut.h2(1);
        digest1.b = 2;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest1.e())); com.google.android.gms.internal.clearcut.h2 digest2 = new com.google.android.gms.internal.clearcut.h2(1);
        digest2.b = 3;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest2.e())); com.google.android.gms.internal.clearcut.h2 digest3 = new com.google.android.gms.internal.clearcut.h2(1);
        digest3.b = 4;
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest3.e())); com.google.android.gms.internal.clearcut.h2 digest4 = new com.google.android.gms.internal.clearcut.h2(1);
        digest4.b = 5;
        // The last add registers entry 5, after entries 1 to 4 are already in FieldRegistry.
        FieldRegistry.add(FieldProperties.of(FieldDescriptor.class, digest4.e()));
    }

    @Override
    public final void encode(Object object, Object object1) {
        PayloadKappa payloadKappa = (PayloadKappa) object;
        ObjectEncoderContext publishEveryTimes = (ObjectEncoderContext) object1;
        throw null;
    }
}
