/*
 * Serializes a spatial reference as one string holding its JSON text and rebuilds it with
 * fromJson, so it can serve as a single element inside other serialized structures such as a datum
 * transformation.
 */
package app.location;

import com.esri.arcgisruntime.geometry.SpatialReference;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


/**
 * Serializer for {@link SpatialReference}.
 */
public final class SpatialReferenceSerializer implements KSerializer {
    public static final SpatialReferenceSerializer INSTANCE = new SpatialReferenceSerializer();
    /**
     * Declared as a STRING primitive because the whole reference travels as one JSON string, not
     * as nested fields.
     */
    public static final SerialDescriptor descriptor =
            kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("spatialReference", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded text must be JSON that SpatialReference.fromJson accepts, which is what
        // serialize writes.
        return SpatialReference.fromJson(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SpatialReference reference = (SpatialReference) value;
        // The value must be non-null, because toJson is called on it directly.
        encoder.encodeString(reference.toJson());
    }
}
