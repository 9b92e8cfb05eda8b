package app.location;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.TransformationCatalog;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


/**
 * Serializer for {@link DatumTransformation}.
 * The transformation is deserialized back to the first suitable transformation whose name matches
 * the serialized name exactly.
 * In case no such transformation is available, null is returned.
 */
public final class DatumTransformationSerializer implements KSerializer {
    public static final DatumTransformationSerializer INSTANCE = new DatumTransformationSerializer();
    // A structure of three elements (name, input and output references), as serialize writes it.
    public static final SerialDescriptor descriptor =
            kotlinx.serialization.descriptors.SerialDescriptorsKt.buildClassSerialDescriptor("datumTransformation", new SerialDescriptor[0], builder -> {
                builder.element("name", kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("name", PrimitiveKind.STRING.INSTANCE), java.util.Collections.emptyList(), false);
                builder.element("inputSpatialReference", SpatialReferenceSerializer.INSTANCE.getDescriptor(), java.util.Collections.emptyList(), false);
                builder.element("outputSpatialReference", SpatialReferenceSerializer.INSTANCE.getDescriptor(), java.util.Collections.emptyList(), false);
                return kotlin.Unit.INSTANCE;
            });

    @Override
    public final Object deserialize(Decoder decoder) {
        // Elements are read by index: 0 is the name, 1 and 2 are the input and output spatial
        // references, and they must match the order written by serialize.
        // Each element's index is read before its value, as a JSON object gives its keys.
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String name = composite.decodeStringElement(descriptor, composite.decodeElementIndex(descriptor));
        SpatialReferenceSerializer serializer = SpatialReferenceSerializer.INSTANCE;
        SpatialReference inputSpatialReference = (SpatialReference) composite.decodeSerializableElement(descriptor, composite.decodeElementIndex(descriptor), serializer, null);
        SpatialReference outputSpatialReference = (SpatialReference) composite.decodeSerializableElement(descriptor, composite.decodeElementIndex(descriptor), serializer, null);
        DatumTransformation transformation = null;
        // The name alone does not identify a transformation. The candidate list is rebuilt from
        // the two spatial references, and the first exact name match in suitability order is
        // taken.
        List<DatumTransformation> transformations =
                TransformationCatalog.getTransformationsBySuitability(inputSpatialReference, outputSpatialReference);
        for (DatumTransformation candidate : transformations) {
            if (Objects.equals(candidate.getName(), name)) {
                transformation = candidate;
                break;
            }
        }
        // The structure is ended on both paths, match or no match, so a missing transformation
        // yields null without leaving the decoder open.
        composite.endStructure(descriptor);
        return transformation;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * A null value writes nothing at all, not even an empty structure.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        DatumTransformation transformation = (DatumTransformation) value;
        if (transformation != null) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            String name = transformation.getName();
            // The name, then the input and output references, are written in the element order
            // that deserialize expects.
            composite.encodeStringElement(descriptor, 0, name);
            SpatialReferenceSerializer serializer = SpatialReferenceSerializer.INSTANCE;
            composite.encodeSerializableElement(descriptor, 1, serializer, transformation.getInputSpatialReference());
            composite.encodeSerializableElement(descriptor, 2, serializer, transformation.getOutputSpatialReference());
            composite.endStructure(descriptor);
        }
    }
}
