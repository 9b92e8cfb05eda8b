/*
 * Pairs a long hash with the GNSSMetadata for one vertex and makes the pair serializable with
 * kotlinx.serialization. The nested $serializer describes two required elements, hash at index 0
 * and metadata at index 1. It writes them in that order, reads them in any order, and records each
 * field it sees in a bitmask. The bitmask constructor then rejects input that lacks either field,
 * equals and hashCode compare both fields, and Companion.fromHash builds an entry whose metadata
 * has an unknown position source.
 */
package com.esri.mapping.tools.location;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Metadata associated with a vertex.
 *
 * <p>Holds a hash value that identifies the vertex and the metadata object attached to it.
 */
@Serializable
public final class VertexMetadata {
    public final long hash;
    public final GNSSMetadata metadata;

    /**
     * Used by the serializer; both fields are required.
     */
    public VertexMetadata(int seenFields, long hash, GNSSMetadata metadata) {
        // Bit 1 marks hash and bit 2 marks metadata; example: input with only hash gives
        // seenFields 1, and 1 & 3 is 1, not 3, so a missing-field exception is thrown.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hash = hash;
        this.metadata = metadata;
    }

    public VertexMetadata(
            final long hash,
            final GNSSMetadata metadata
    ) {
        // Rejects a null metadata with an exception.
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.hash = hash;
        this.metadata = metadata;
    }

    public static final class Companion {
        /**
         * Builds an entry for the given hash with a new GNSSMetadata of position source Unknown;
         * each call creates a new metadata object.
         */
        public static VertexMetadata fromHash(final long hash) {
            return new VertexMetadata(
                    hash,
                    new GNSSMetadata(GNSSMetadata.PositionSourceType.Unknown)
            );
        }

        public final KSerializer<VertexMetadata> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer<VertexMetadata> {
        public static final $serializer INSTANCE = new $serializer();
        private $serializer() {}
        public static final SerialDescriptor descriptor;
        static {
            // The descriptor's serial name and element order define the format; renaming or
            // reordering elements changes what is written and read.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.esri.mapping.tools.location.VertexMetadata",
                    INSTANCE,
                2
            );
            // false is the isOptional flag, so neither element may be omitted from input.
            final boolean z = false;
            serialDescriptor.addElement("hash", z);
            serialDescriptor.addElement("metadata", z);
            descriptor = serialDescriptor;
        }
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }
        public KSerializer<?>[] typeParametersSerializers() {
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        public KSerializer<?>[] childSerializers() {
            // Child serializers in element order: index 0 long, index 1 GNSSMetadata.
            return new KSerializer[]{kotlinx.serialization.internal.LongSerializer.INSTANCE, GNSSMetadata.Companion.serializer()};
        }
        public VertexMetadata deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor serialDescriptor = this.getDescriptor();
            final kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // These start values are kept only until the matching element is read; absent elements
            // are caught by the bitmask check in the constructor.
            long hash = 0L;
            Object metadata = null;
            int seenFields = 0;
            compositeDecoder.decodeSequentially();
            while(reading) {
                final int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
                if(index == -1) {
                    reading = false;
                }
                else if (index == 0) {
                    hash = ((Number) compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        0,
                        kotlinx.serialization.internal.LongSerializer.INSTANCE,
                        hash
                    )).longValue();
                    seenFields |= 1;
                }
                else if (index == 1) {
                    metadata = compositeDecoder.decodeSerializableElement(
                        serialDescriptor,
                        1,
                        GNSSMetadata.Companion.serializer(),
                        metadata
                    );
                    seenFields |= 2;
                }
                else {
                    // An index outside the two known elements fails decoding instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
                }
            }
            // endStructure follows the loop so the decoder leaves the object before the value is
            // built.
            compositeDecoder.endStructure(serialDescriptor);
            return new VertexMetadata(
                seenFields,
                hash,
                (GNSSMetadata) metadata
            );
        }
        public void serialize(final Encoder encoder, final VertexMetadata obj) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(obj, "value");
            final SerialDescriptor serialDescriptor = this.getDescriptor();
            final kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            final Companion companion = VertexMetadata.Companion;
            Intrinsics.checkNotNullParameter(compositeEncoder, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Elements are written by index in descriptor order, hash then metadata, and both are
            // always written since neither is optional.
            compositeEncoder.encodeSerializableElement(
                serialDescriptor,
                0,
                kotlinx.serialization.internal.LongSerializer.INSTANCE,
                obj.hash
            );
            compositeEncoder.encodeSerializableElement(
                    serialDescriptor,
                    1,
                    GNSSMetadata.Companion.serializer(),
                    obj.metadata
            );
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public boolean equals(final Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof VertexMetadata)) return false;
        final VertexMetadata target = (VertexMetadata) obj;
        if(this.hash != target.hash) return false;
        if(!Intrinsics.areEqual(this.metadata, target.metadata)) return false;
        return true;
    }

    public int hashCode() {
        // Combines both fields so equal objects hash alike, consistent with equals.
        return (Long.hashCode(this.hash) * 31 + this.metadata.hashCode());
    }

    public String toString() {
        return "VertexMetadata(hash=" + this.hash + ", metadata=" + this.metadata + ")";
    }
}
