/*
 * Holds a fixed accuracy requirement: a distance value, its unit and a flag for 95 percent
 * confidence. It converts that requirement to and from any kotlinx.serialization format through
 * the nested $serializer. Decoding reads elements by index into locals and records each one in a
 * bitmask. It then hands the mask to the constructor, which refuses a structure with any of the
 * three elements absent. Encoding writes all three elements in descriptor order, and the Companion
 * returns the single serializer instance.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class AccuracySettings {
    public static final Companion Companion = new Companion();
    public final double requiredAccuracy;
    public final AccuracyUnitType accuracyUnits;
    public final boolean is95PercentConfidenceEnabled;

    /**
     * Constructor used by deserialization, where seen carries one bit per element: 1 for
     * requiredAccuracy, 2 for accuracyUnits and 4 for is95PercentConfidenceEnabled. All three
     * elements are required, so the mask must equal 7. For example, a payload without the
     * confidence flag gives seen = 3, and since 3 & 7 = 3 is not 7, the missing-field path runs.
     */
    public AccuracySettings(int seen, double requiredAccuracy, AccuracyUnitType accuracyUnits, boolean is95PercentConfidenceEnabled) {
        if (7 != (seen & 7)) {
            ContextUtils.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            // If the reporting call returns instead of throwing, throw null raises a
            // NullPointerException, so construction still stops and no final field is left
            // unassigned.
            throw null;
        }
        this.requiredAccuracy = requiredAccuracy;
        this.accuracyUnits = accuracyUnits;
        this.is95PercentConfidenceEnabled = is95PercentConfidenceEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccuracySettings)) return false;

        AccuracySettings that = (AccuracySettings) other;
        // The doubles are boxed, so the comparison follows Double.equals: two NaN values count as
        // equal while 0.0 and -0.0 do not. This stays consistent with Double.hashCode below.
        if (!Intrinsics.areEqual((Object) this.requiredAccuracy, (Object) that.requiredAccuracy)) return false;
        if (this.accuracyUnits != that.accuracyUnits) return false;
        if (this.is95PercentConfidenceEnabled != that.is95PercentConfidenceEnabled) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The three fields are folded together with multiplier 31, so two settings that differ
        // only in the flag get results that differ by exactly 1. The unit's enum hashCode is
        // identity based, so the value only holds within one process.
        int result = Double.hashCode(this.requiredAccuracy);
        result = 31 * result + this.accuracyUnits.hashCode();
        result = 31 * result + (this.is95PercentConfidenceEnabled ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AccuracySettings(requiredAccuracy=" + this.requiredAccuracy + ", accuracyUnits=" + this.accuracyUnits + ", is95PercentConfidenceEnabled=" + this.is95PercentConfidenceEnabled + ')';
    }

    public static final class Companion {
        public final KSerializer<AccuracySettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AccuracySettings> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Element order fixes the indices 0, 1 and 2 that deserialize switches on and
            // serialize writes. The names are the keys in serialized data, and false marks each
            // element as required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.esri.offline.AccuracySettings", INSTANCE, 3);
            serialDesc.addElement("requiredAccuracy", false);
            serialDesc.addElement("accuracyUnits", false);
            serialDesc.addElement("is95PercentConfidenceEnabled", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor: index 0 is the double, 1 is the unit enum and 2
            // is the boolean.
            return new KSerializer[]{DoubleSerializer.INSTANCE, AccuracyUnitType.$serializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public AccuracySettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            boolean is95PercentConfidenceEnabled = false;
            int seen = 0;
            double requiredAccuracy = 0.0;
            Object accuracyUnits = null;
            int loop = 1;
            // Reads element indices until the decoder reports DECODE_DONE. A repeated key
            // overwrites the earlier value, and any index outside 0..2 raises
            // UnknownFieldException.
            while (loop != 0) {
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = 0;
                        break;
                    case 0:
                        requiredAccuracy = dec.decodeDoubleElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current value is passed as the previous value, which the decoder may
                        // use when the same key appears twice.
                        accuracyUnits = dec.decodeSerializableElement(desc, 1, AccuracyUnitType.$serializer.INSTANCE, accuracyUnits);
                        seen |= 2;
                        break;
                    case 2:
                        is95PercentConfidenceEnabled = dec.decodeBooleanElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            // Missing elements are not checked here; the constructor does that from the mask.
            // Defaults such as 0.0 or false only reach the constructor when their bit is unset,
            // and in that case it fails.
            return new AccuracySettings(seen, requiredAccuracy, (AccuracyUnitType) accuracyUnits, is95PercentConfidenceEnabled);
        }

        @Override
        public void serialize(Encoder encoder, AccuracySettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Every element is written unconditionally because none of them has a default that
            // could be skipped.
            output.encodeDoubleElement(desc, 0, value.requiredAccuracy);
            output.encodeSerializableElement(desc, 1, AccuracyUnitType.$serializer.INSTANCE, value.accuracyUnits);
            output.encodeBooleanElement(desc, 2, value.is95PercentConfidenceEnabled);
            output.endStructure(desc);
        }
    }
}
