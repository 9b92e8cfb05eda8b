/*
 * Holds a combo-box input's optional min and max, whether a no-value choice is shown, and that
 * choice's label, and converts it to and from the "combo-box" serial form. Decoding reads elements
 * by index, marks each present one in a bit mask, and builds the object through the mask
 * constructor, which applies the defaults for anything missing. Encoding skips each field equal to
 * its default unless the format asks for defaults: null for min, max and the label, true for
 * shouldShowNoValue. Two fields use serial keys different from their names, so the descriptor
 * decides what the data contains.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VelmeZaInputTypeComboBox extends VelmeZaInputType {
    public static final Companion Companion = new Companion();
    public final Float min;
    public final Float max;
    /**
     * True in both constructors unless the data holds an explicit showNoValueOption of false.
     */
    public final boolean shouldShowNoValue;
    /**
     * Read and written under the key noValueOptionLabel; null when absent.
     */
    public final String noValueLabel;

    public VelmeZaInputTypeComboBox() {
        this.min = null;
        this.max = null;
        this.shouldShowNoValue = true;
        this.noValueLabel = null;
    }

    /**
     * Bits 1, 2, 4 and 8 of seen stand for min, max, showNoValueOption and noValueOptionLabel. For
     * example, data holding only showNoValueOption false gives seen = 4, so min, max and
     * noValueLabel are null and shouldShowNoValue is false.
     */
    public VelmeZaInputTypeComboBox(int seen, Float min, Float max, boolean shouldShowNoValue, String noValueLabel) {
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
        // A boolean argument cannot express absence, so the mask bit decides: with seen = 0 the
        // field is true even though deserialize passes false.
        if ((seen & 4) == 0) {
            this.shouldShowNoValue = true;
        } else {
            this.shouldShowNoValue = shouldShowNoValue;
        }
        if ((seen & 8) == 0) {
            this.noValueLabel = null;
        } else {
            this.noValueLabel = noValueLabel;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelmeZaInputTypeComboBox)) {
            return false;
        } else {
            VelmeZaInputTypeComboBox box = (VelmeZaInputTypeComboBox) other;
            // Fields are compared in declaration order; the null-aware checks treat two nulls as
            // equal.
            if (!Intrinsics.areEqual(this.min, box.min)) {
                return false;
            } else if (!Intrinsics.areEqual(this.max, box.max)) {
                return false;
            } else if (this.shouldShowNoValue != box.shouldShowNoValue) {
                return false;
            } else {
                return Intrinsics.areEqual(this.noValueLabel, box.noValueLabel);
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

        int showHash = this.shouldShowNoValue ? 1 : 0;

        // Fields fold in declaration order with factor 31, nulls as 0 and the flag as 1 or 0; the
        // no-argument object gives ((0*31+0)*31+1)*31+0 = 31.
        int result = (minHash * 31 + maxHash) * 31 + showHash;
        int labelHash = 0;
        if (this.noValueLabel != null) {
            labelHash = this.noValueLabel.hashCode();
        }

        return result * 31 + labelHash;
    }

    @Override
    public final String toString() {
        return "VelmeZaInputTypeComboBox(min=" + this.min + ", max=" + this.max + ", shouldShowNoValue=" + this.shouldShowNoValue + ", noValueLabel=" + this.noValueLabel + ")";
    }

    public static final class Companion {
        public final KSerializer<VelmeZaInputTypeComboBox> serializer() {
            // The sealed serializer built by SerializerFactory holds this same instance for the
            // combo-box subtype.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VelmeZaInputTypeComboBox> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Four optional elements; index 2 is keyed showNoValueOption and index 3
            // noValueOptionLabel, and these positions must line up with deserialize, serialize,
            // childSerializers and the mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("combo-box", INSTANCE, 4);
            generatedDescriptor.addElement("min", true);
            generatedDescriptor.addElement("max", true);
            generatedDescriptor.addElement("showNoValueOption", true);
            generatedDescriptor.addElement("noValueOptionLabel", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public VelmeZaInputTypeComboBox deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object min = null;
            boolean reading = true;
            int seen = 0;
            // This starting false is only used when bit 4 gets set, so a missing key still ends up
            // true.
            boolean shouldShowNoValue = false;
            Object noValueLabel = null;
            Object max = null;
            // Loops until decodeElementIndex returns -1; an index outside 0..3 stops decoding with
            // UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    min = input.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, min);
                    seen |= 1;
                } else if (index == 1) {
                    max = input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, max);
                    seen |= 2;
                } else if (index == 2) {
                    shouldShowNoValue = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // Setting bit 8 keeps the decoded label, even an explicit null.
                    noValueLabel = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, noValueLabel);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new VelmeZaInputTypeComboBox(seen, (Float) min, (Float) max, shouldShowNoValue, (String) noValueLabel);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaInputTypeComboBox value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean encodeMin = output.shouldEncodeElementDefault(descriptor, 0);
            Float min = value.min;
            if (encodeMin || min != null) {
                output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, min);
            }

            boolean encodeMax = output.shouldEncodeElementDefault(descriptor, 1);
            Float max = value.max;
            if (encodeMax || max != null) {
                output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, max);
            }

            boolean encodeShowNoValue = output.shouldEncodeElementDefault(descriptor, 2);
            boolean shouldShowNoValue = value.shouldShowNoValue;
            // The default is true, so when defaults are skipped only false is written, and an
            // absent key decodes back to true.
            if (encodeShowNoValue || !shouldShowNoValue) {
                output.encodeBooleanElement(descriptor, 2, shouldShowNoValue);
            }

            boolean encodeNoValueLabel = output.shouldEncodeElementDefault(descriptor, 3);
            String noValueLabel = value.noValueLabel;
            if (encodeNoValueLabel || noValueLabel != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, noValueLabel);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[4];
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(floatSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(floatSerializer);
            // Plain BooleanSerializer without a nullable wrapper, since the field is a primitive
            // boolean.
            serializers[2] = BooleanSerializer.INSTANCE;
            serializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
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
