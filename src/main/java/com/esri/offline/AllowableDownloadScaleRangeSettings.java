/*
 * Holds an optional lower and upper bound for the download scale range, each a nullable Double
 * that defaults to null. The serializer records which bounds appeared in a bitmask, and the
 * constructor sets unseen ones to null. Encoding omits null bounds unless the format requests
 * defaults. No ordering between min and max is checked here, so either bound may exceed the other,
 * and one or both may be missing.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;



@Serializable
public final class AllowableDownloadScaleRangeSettings {
    public static final Companion Companion = new Companion();
    public final Double min;
    public final Double max;

    /**
     * An empty mask yields both bounds null, the same object a decoder builds from an empty
     * structure.
     */
    public AllowableDownloadScaleRangeSettings() {
        this(
                0,
                null,
                null);
    }

    /**
     * Bit 1 marks min and bit 2 marks max. A payload with only max gives seen = 2, so min becomes
     * null and max keeps the decoded value.
     */
    public AllowableDownloadScaleRangeSettings(int seen, Double min, Double max) {
        // Nothing is required, so the mask of 0 can never trigger the missing-field path.
        if (0 != (seen & 0)) {
            ContextUtils.throwMissingFields(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            this.min = null;
        } else {
            this.min = min;
        }

        if ((seen & 2) == 0) {
            this.max = null;
        } else {
            this.max = max;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllowableDownloadScaleRangeSettings)) return false;

        AllowableDownloadScaleRangeSettings that = (AllowableDownloadScaleRangeSettings) other;
        // The comparison is on boxed values: null equals only null, and numbers compare with
        // Double.equals, so NaN matches NaN but 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.min, that.min)) return false;
        if (!Intrinsics.areEqual(this.max, that.max)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Null bounds hash as 0. For example, min = null and max = null gives 31 * 0 + 0 = 0.
        int result = this.min == null ? 0 : this.min.hashCode();
        result = 31 * result + (this.max == null ? 0 : this.max.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AllowableDownloadScaleRangeSettings(min=" + this.min + ", max=" + this.max + ')';
    }

    public static final class Companion {
        public final KSerializer<AllowableDownloadScaleRangeSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AllowableDownloadScaleRangeSettings> {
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
            // Element 0 is min and element 1 is max. Both are flagged optional, which lets a
            // format accept structures that leave them out.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.esri.offline.AllowableDownloadScaleRangeSettings", INSTANCE, 2);
            serialDesc.addElement("min", true);
            serialDesc.addElement("max", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both bounds use the nullable wrapper around the double serializer, so explicit nulls
            // are accepted in either position.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }

        @Override
        public AllowableDownloadScaleRangeSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            int seen = 0;
            Object min = null;
            Object max = null;
            int loop = 1;
            while (loop != 0) {
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = 0;
                        break;
                    case 0:
                        // An explicit null leaves the bound null but still sets its bit. The
                        // result is the same as an absent bound.
                        min = dec.decodeNullableSerializableElement(desc, 0, DoubleSerializer.INSTANCE, min);
                        seen |= 1;
                        break;
                    case 1:
                        max = dec.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, max);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            return new AllowableDownloadScaleRangeSettings(seen, (Double) min, (Double) max);
        }

        @Override
        public void serialize(Encoder encoder, AllowableDownloadScaleRangeSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Null values are only written when the format asks for defaults
            boolean encodeMin = output.shouldEncodeElementDefault(desc, 0);
            Double min = value.min;
            if (encodeMin || min != null) {
                output.encodeNullableSerializableElement(desc, 0, DoubleSerializer.INSTANCE, min);
            }
            boolean encodeMax = output.shouldEncodeElementDefault(desc, 1);
            Double max = value.max;
            // Same rule for the upper bound: a null max is left out entirely unless defaults are
            // requested.
            if (encodeMax || max != null) {
                output.encodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, max);
            }
            output.endStructure(desc);
        }
    }
}
