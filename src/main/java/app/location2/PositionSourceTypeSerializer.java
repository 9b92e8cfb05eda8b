/*
 * Encodes GNSSMetadata.PositionSourceType as its enum ordinal, described as an INT primitive, and
 * decodes it by indexing values(). Stored numbers therefore follow the order of the enum
 * constants: inserting or reordering constants changes what already encoded data decodes to.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;

import com.esri.mapping.tools.location.GNSSMetadata;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class PositionSourceTypeSerializer implements KSerializer<GNSSMetadata.PositionSourceType> {

    public static final PositionSourceTypeSerializer INSTANCE = new PositionSourceTypeSerializer();  
    public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("PositionSourceType", PrimitiveKind.INT.INSTANCE);

    @Override
    public final GNSSMetadata.PositionSourceType deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An integer outside 0 to values().length minus 1, such as -1 or the constant count,
        // throws ArrayIndexOutOfBoundsException.
        return GNSSMetadata.PositionSourceType.values()[decoder.decodeInt()];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, GNSSMetadata.PositionSourceType obj) {
        GNSSMetadata.PositionSourceType POSITION = obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(POSITION, "value");
        // Example: the third declared constant is written as 2.
        encoder.encodeInt(POSITION.ordinal());
    }
}
