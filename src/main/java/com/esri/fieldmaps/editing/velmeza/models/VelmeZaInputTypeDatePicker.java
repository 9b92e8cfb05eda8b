/*
 * Holds a date picker's optional min and max, both Float, and whether time is included, and
 * converts it to and from the "datetime-picker" serial form. Decoding collects elements by index,
 * marks each present one in a bit mask, and builds the object through the mask constructor, which
 * uses null for a missing bound and false for a missing includeTime. Encoding writes min and max
 * only when non-null and includeTime only when true, unless the format asks for defaults. The
 * field useTime appears as includeTime both in the data and in toString.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VelmeZaInputTypeDatePicker extends VelmeZaInputType {
    public static final Companion Companion = new Companion();
    public final Float min;
    public final Float max;
    /**
     * Keyed includeTime in the data; false in the no-argument constructor and when absent.
     */
    public final boolean useTime;

    public VelmeZaInputTypeDatePicker() {
        this.min = null;
        this.max = null;
        this.useTime = false;
    }

    /**
     * Bits 1, 2 and 4 of seen mark min, max and includeTime. Data with only includeTime true gives
     * seen = 4, so min and max are null and useTime is true; with seen = 0 useTime is false
     * whatever is passed.
     */
    public VelmeZaInputTypeDatePicker(int seen, Float min, Float max, boolean useTime) {
        super(0);
        // No element is required, so this mask check never fails.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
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
        if ((seen & 4) == 0) {
            this.useTime = false;
        } else {
            this.useTime = useTime;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelmeZaInputTypeDatePicker)) {
            return false;
        } else {
            VelmeZaInputTypeDatePicker picker = (VelmeZaInputTypeDatePicker) other;
            // Null-aware comparison of the bounds first, then a plain check of the flag.
            if (!Intrinsics.areEqual(this.min, picker.min)) {
                return false;
            } else if (!Intrinsics.areEqual(this.max, picker.max)) {
                return false;
            } else {
                return this.useTime == picker.useTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        int minHash;
        if (this.min == null) {
            minHash = 0;
        } else {
            minHash = this.min.hashCode();
        }

        int maxHash = 0;
        if (this.max != null) {
            maxHash = this.max.hashCode();
        }

        int useTimeHash = this.useTime ? 1 : 0;
        // Nulls count as 0 and the flag as 1 or 0, so a picker with only useTime true hashes to
        // (0*31+0)*31+1 = 1.
        return (minHash * 31 + maxHash) * 31 + useTimeHash;
    }

    @Override
    public final String toString() {
        // Prints the flag under its serial name includeTime, not under the field name.
        return new StringBuilder("VelmeZaInputTypeDatePicker(min=").append(this.min).append(", max=").append(this.max)
                .append(", includeTime=").append(this.useTime).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<VelmeZaInputTypeDatePicker> serializer() {
            // The sealed serializer built by SerializerFactory holds this same instance for the
            // datetime-picker subtype.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VelmeZaInputTypeDatePicker> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Three optional elements at 0 min, 1 max and 2 includeTime; these positions must
            // match the indexes in deserialize, serialize, childSerializers and the constructor's
            // mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("datetime-picker", INSTANCE, 3);
            generatedDescriptor.addElement("min", true);
            generatedDescriptor.addElement("max", true);
            generatedDescriptor.addElement("includeTime", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public VelmeZaInputTypeDatePicker deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object min = null;
            boolean reading = true;
            int seen = 0;
            // Only used when bit 4 is set; otherwise the constructor substitutes false.
            boolean useTime = false;
            Object max = null;
            // Loops until decodeElementIndex returns -1; an index outside 0..2 stops decoding with
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Setting bit 1 keeps the decoded bound, even an explicit null, in place of
                    // the default.
                    min = input.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, min);
                    seen |= 1;
                } else if (index == 1) {
                    max = input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, max);
                    seen |= 2;
                } else if (index == 2) {
                    useTime = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new VelmeZaInputTypeDatePicker(seen, (Float) min, (Float) max, useTime);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaInputTypeDatePicker value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean encodeMin = output.shouldEncodeElementDefault(descriptor, 0);
            Float min = value.min;
            // A null bound equals the default, so it is left out unless the format asks for
            // defaults.
            if (encodeMin || min != null) {
                output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, min);
            }

            boolean encodeMax = output.shouldEncodeElementDefault(descriptor, 1);
            Float max = value.max;
            if (encodeMax || max != null) {
                output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, max);
            }

            boolean encodeUseTime = output.shouldEncodeElementDefault(descriptor, 2);
            boolean useTime = value.useTime;
            // False is the default, so when defaults are skipped a false flag is left out and an
            // absent key decodes back to false.
            if (encodeUseTime || useTime) {
                output.encodeBooleanElement(descriptor, 2, useTime);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(floatSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(floatSerializer);
            // Plain BooleanSerializer without a nullable wrapper, matching the primitive useTime
            // field.
            serializers[2] = BooleanSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
