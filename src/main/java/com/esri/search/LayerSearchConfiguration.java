/*
 * Holds one searchable layer entry and converts it to and from a kotlinx.serialization format
 * through the nested generated serializer. Decoding reads the elements "id", "subLayer" and
 * "field" in any order and records which ones appeared in a bitmask. It passes that mask to the
 * four-argument constructor, which requires "id" and sets any absent optional element to null.
 * Encoding writes "id" always and writes the two optional elements only when non-null or when the
 * encoder asks for defaults. The "field" value is handled by SearchField's serializer, and equals,
 * hashCode and toString use all three fields.
 */
package com.esri.search;

import app.auth.AuthSettings;

import app.featureutils.StyleableAttributes;

import app.util2.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class LayerSearchConfiguration {

    public static final Companion Companion = new Companion();

    /**
     * Search field settings from the "field" element; null when the element was absent or
     * explicitly null.
     */
    public final SearchField field;

    /**
     * Serialized under the name "id"; it is the only element registered as non-optional.
     */
    public final String layerId;

    /**
     * Serialized under the name "subLayer" as a nullable double; null when absent.
     */
    public final Double subLayerId;

    /**
     * Singleton serializer. Element indices 0, 1 and 2 registered below must line up with the
     * order of childSerializers and with the index constants used in deserialize and serialize.
     */
    public static final class $serializer implements GeneratedSerializer<LayerSearchConfiguration> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 3 sizes the descriptor; the second addElement argument marks an element
            // optional, so only "id" is mandatory.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.esri.search.LayerSearchConfiguration", $serializer, 3);
            $serialDesc.addElement("id", false);
            $serialDesc.addElement("subLayer", true);
            $serialDesc.addElement("field", true);
            descriptor = $serialDesc;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order; the optional elements are wrapped as
            // nullable so an explicit null in the input is accepted.
            return new KSerializer[]{StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SearchField.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so this returns the shared constant array.
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public LayerSearchConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is ignored: elements are always read by index.
            input.decodeSequentially();
            Object subLayerId = null;
            Object field = null;
            Object layerId = null;
            boolean decoding = true;
            int seen = 0;
            // Loops until the decoder reports -1, the end of the structure. Each index read sets
            // its bit in seen: input with only "id" and "field" gives seen = 1 | 4 = 5.
            while (decoding) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    layerId = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    subLayerId = input.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, subLayerId);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    field = input.decodeNullableSerializableElement(desc, 2, SearchField.$serializer.INSTANCE, field);
                    seen |= 4;
                } else {
                    // An index outside 0..2 means the decoder produced an element that the
                    // descriptor does not list.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.endStructure(desc);
            // The constructor, not this method, checks through the bitmask that "id" was present.
            return new LayerSearchConfiguration(seen, (String) layerId, (Double) subLayerId, (SearchField) field);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, LayerSearchConfiguration layerSearchConfiguration) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(layerSearchConfiguration, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // layerId is always written because it has no default.
            output.encodeStringElement(desc, 0, layerSearchConfiguration.layerId);
            // A null optional value is skipped unless the format is set to encode defaults, so the
            // output can omit keys the input never had.
            if (output.shouldEncodeElementDefault(desc, 1) || layerSearchConfiguration.subLayerId != null) {
                output.encodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, layerSearchConfiguration.subLayerId);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || layerSearchConfiguration.field != null) {
                output.encodeNullableSerializableElement(desc, 2, SearchField.$serializer.INSTANCE, layerSearchConfiguration.field);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<LayerSearchConfiguration> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor. seen1 holds one bit per element in descriptor order (1 = id, 2
     * = subLayer, 4 = field). If bit 1 is clear, throwMissingFields is called with the required
     * mask 1. Any optional bit that is clear forces the matching field to null, whatever argument
     * was passed.
     */
    public LayerSearchConfiguration(int seen1, String layerId, Double subLayerId, SearchField field) {
        if (1 != (seen1 & 1)) {
            ContextUtils.throwMissingFields(seen1, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the preceding call returns; throwing null raises a
            // NullPointerException, so construction never completes without the id bit.
            throw null;
        }
        this.layerId = layerId;
        if ((seen1 & 2) == 0) {
            this.subLayerId = null;
        } else {
            this.subLayerId = subLayerId;
        }
        if ((seen1 & 4) == 0) {
            this.field = null;
        } else {
            this.field = field;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerSearchConfiguration)) {
            return false;
        }
        LayerSearchConfiguration layerSearchConfiguration = (LayerSearchConfiguration) other;
        // Intrinsics.areEqual is null-safe, so two instances that both have a null subLayerId or
        // field compare equal on that field.
        if (!Intrinsics.areEqual(this.layerId, layerSearchConfiguration.layerId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.subLayerId, (Object) layerSearchConfiguration.subLayerId)) {
            return false;
        }
        return Intrinsics.areEqual(this.field, layerSearchConfiguration.field);
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in equals order with multiplier 31 and uses 0 for a null
        // subLayerId or field.
        int hashCode = this.layerId.hashCode() * 31;
        Double d = this.subLayerId;
        int i = 0;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        SearchField searchField = this.field;
        if (searchField != null) {
            i = searchField.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "LayerSearchConfiguration(layerId=" + this.layerId + ", subLayerId=" + this.subLayerId + ", field=" + this.field + ")";
    }
}
