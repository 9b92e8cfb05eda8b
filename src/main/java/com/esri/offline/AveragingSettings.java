/*
 * Holds two averaging settings, an on/off flag and a location count, as an immutable value that
 * kotlinx.serialization reads and writes through the nested $serializer singleton. Decoding
 * collects each element into locals and records which indices it saw in a bit mask. It hands that
 * mask to the constructor, which rejects input that lacks either element. Encoding writes both
 * elements in descriptor order, and equals, hashCode and toString compare, mix and print the same
 * two fields.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import app.util2.ContextUtils;

@Serializable
public final class AveragingSettings {

    /**
     * Static holder whose serializer() returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    public final boolean isAveragingEnabled;

    public final int numLocationsAveraged;

    public static final class Companion {
        public final KSerializer<AveragingSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit 0 of seen marks isAveragingEnabled and bit 1 marks numLocationsAveraged. For example,
     * seen 1 (only the flag was read) gives 1 & 3 = 1, not 3, so construction fails. The throw
     * null ends that branch so no field is assigned there; it would raise a NullPointerException
     * only if throwMissingFields returned.
     */
    public AveragingSettings(int seen, boolean isAveragingEnabled, int numLocationsAveraged) {
        // both fields are required
        if (3 != (seen & 3)) {
            ContextUtils.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.isAveragingEnabled = isAveragingEnabled;
        this.numLocationsAveraged = numLocationsAveraged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AveragingSettings)) {
            return false;
        }
        AveragingSettings settings = (AveragingSettings) o;
        boolean x = settings.isAveragingEnabled;
        // !isAveragingEnabled == x is true exactly when the two flags differ, so this returns
        // false on a mismatch.
        if (!isAveragingEnabled == x) {
            return false;
        }
        return numLocationsAveraged == settings.numLocationsAveraged;
    }

    @Override
    public final int hashCode() {
        // Mixes the flag, as 1 or 0 times 31, with the count; for example true with 5 gives 5 + 31
        // = 36.
        return Integer.hashCode(numLocationsAveraged) + ((isAveragingEnabled ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AveragingSettings(isAveragingEnabled=");
        sb.append(isAveragingEnabled);
        sb.append(", numLocationsAveraged=");
        sb.append(numLocationsAveraged);
        sb.append(")");
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<AveragingSettings> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The 2 is the element count. The indices 0 and 1 assigned here are the ones
            // deserialize branches on and serialize writes, so their order must stay in step with
            // childSerializers.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.AveragingSettings", serializer, 2);
            // false marks the element as not optional, matching the constructor's mask of 3.
            serialDescriptor.addElement("isAveragingEnabled", false);
            serialDescriptor.addElement("numLocationsAveraged", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final AveragingSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The returned flag is not read; the loop below accepts elements by index in any
            // order.
            compositeDecoder.decodeSequentially();
            boolean decodeCollectionSize = true;
            int numLocationsAveraged = 0;
            boolean isAveragingEnabled = false;
            int i = 0;
            while (decodeCollectionSize) {
                // -1 signals the end of the structure, and any index other than 0 or 1 raises
                // UnknownFieldException. A repeated key overwrites the local and sets its bit
                // again.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        numLocationsAveraged = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        isAveragingEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    decodeCollectionSize = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // i carries the seen bits into the constructor, which enforces that both elements were
            // present.
            return new AveragingSettings(i, isAveragingEnabled, numLocationsAveraged);
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final void serialize(Encoder encoder, AveragingSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, value.isAveragingEnabled);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, value.numLocationsAveraged);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared array held by StyleableAttributes; this class declares no type
            // parameters.
            return StyleableAttributes.serializers;
        }
    }
}
