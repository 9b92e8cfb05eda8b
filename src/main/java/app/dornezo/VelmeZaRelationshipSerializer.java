/*
 * Serializer for VelmeZaRelationship that declares a string primitive descriptor named
 * "relationship". Deserializing reads nothing from the decoder, and serializing writes nothing to
 * the encoder.
 */
package app.dornezo;


import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaRelationship;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Provides a custom serializer used for [VelmeZaRelationship]. */
public final class VelmeZaRelationshipSerializer implements KSerializer<VelmeZaRelationship> {

    @Override
    public final VelmeZaRelationship deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Returns a new VelmeZaRelationship(0) without consuming any input from the decoder.
        return new VelmeZaRelationship(0);
    }

    @Override
    public final void serialize(Encoder encoder, VelmeZaRelationship value) {
        VelmeZaRelationship relationship = value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Only the null checks run; no value is encoded.
        Intrinsics.checkNotNullParameter(relationship, "value");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("relationship", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
