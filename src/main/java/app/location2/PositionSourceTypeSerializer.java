package app.location2;

import app.editing.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import com.esri.mapping.tools.location.GNSSMetadata;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class PositionSourceTypeSerializer implements KSerializer {

    public static final PositionSourceTypeSerializer INSTANCE = new PositionSourceTypeSerializer();  
    public static final PrimitiveSerialDescriptor descriptor = CoroutineLauncher.enumDescriptor("PositionSourceType", PrimitiveKind.INT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The stored int is an index into values(); a value out of range throws, and reordering
        // the enum changes which constant it maps to.
        return GNSSMetadata.PositionSourceType.values()[decoder.decodeInt()];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GNSSMetadata.PositionSourceType POSITION = (GNSSMetadata.PositionSourceType) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(POSITION, "value");
        // The ordinal is written, so the constant order must match deserialize.
        encoder.S(POSITION.ordinal());
    }
}
