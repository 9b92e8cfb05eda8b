/*
 * Holds the settings for a radio-button input, namely whether a no-value choice appears and what
 * its label is, and converts them to and from serialized form with kotlinx.serialization. The
 * nested $serializer writes only values that differ from their defaults, unless the encoder asks
 * for defaults. It reads keys in any order and records each key it finds as a bit in a mask. That
 * mask goes to the three-value constructor, which fills each absent field with its default, so a
 * missing showNoValueOption key yields true. Instances are immutable, and equals and hashCode
 * compare both fields.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class VelmeZaInputTypeRadioButtons extends VelmeZaInputType {
    /**
     * Single shared holder whose serializer() hands out $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * # Show No Value Option
     *
     * _Optional: Default true._
     *
     * Set whether a "No Value" option should exist.
     */
    public final boolean shouldShowNoValue;

    /**
     * # No Value Option Label
     *
     * _Optional._
     *
     * Customize the label of the "No Value" option.
     */
    public final String noValueLabel;

    /**
     * Builds the default settings: the no-value option is shown and there is no custom label.
     * Deserializing an empty object gives the same state.
     */
    public VelmeZaInputTypeRadioButtons() {
        shouldShowNoValue = true;
        noValueLabel = null;
    }

    /**
     * Used by the serializer; {@code seen} has a bit set for each field that was present.
     */
    public VelmeZaInputTypeRadioButtons(int seen, String noValueLabel, boolean shouldShowNoValue) {
        super(0);
        // No field is required, so this check never throws.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 marks element 0 (showNoValueOption). When it is clear, the decoded local, which
        // starts as false, is ignored and the default true is used instead. For example, decoding
        // {} gives seen = 0 and so true, while {"showNoValueOption": false} gives seen = 1 and
        // keeps false.
        this.shouldShowNoValue = (seen & 1) == 0 ? true : shouldShowNoValue;
        if ((seen & 2) == 0) {
            this.noValueLabel = null;
        } else {
            this.noValueLabel = noValueLabel;
        }
    }

    /**
     * Serializer for VelmeZaInputTypeRadioButtons.
     */
    public static final class $serializer implements GeneratedSerializer<VelmeZaInputTypeRadioButtons> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Element order fixes the indexes: showNoValueOption is 0 and noValueOptionLabel is 1,
            // and the bit for element i is 1 << i. The serial keys differ from the field names.
            // serialize, deserialize, childSerializers and the constructor all rely on this order,
            // so adding or moving an element means updating each of them. The true flag marks each
            // key as optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("radio-buttons", INSTANCE, 2);
            generatedDescriptor.addElement("showNoValueOption", true);
            generatedDescriptor.addElement("noValueOptionLabel", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        /**
         * Serialize a VelmeZaInputTypeRadioButtons.
         *
         * @param encoder Encoder
         * @param obj     VelmeZaInputTypeRadioButtons
         */
        @Override
        public void serialize(Encoder encoder, VelmeZaInputTypeRadioButtons obj) {
            CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
            Companion companion = VelmeZaInputTypeRadioButtons.Companion;
            // The boolean is written only when the encoder asks for defaults or the value is
            // false, since true is the default that the constructor restores on read.
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 0) || !obj.shouldShowNoValue) {
                compositeEncoder.encodeBooleanElement(getDescriptor(), 0, obj.shouldShowNoValue);
            }
            // A null label is skipped unless defaults are forced, in which case an explicit null
            // is written.
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 1) || obj.noValueLabel != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, obj.noValueLabel);
            }
            compositeEncoder.endStructure(getDescriptor());
        }

        /**
         * Deserialize a VelmeZaInputTypeRadioButtons.
         *
         * @param decoder Decoder
         * @return VelmeZaInputTypeRadioButtons
         */
        @Override
        public VelmeZaInputTypeRadioButtons deserialize(Decoder decoder) {
            CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
            // Its result is not used, so elements are always read through the index loop below.
            compositeDecoder.decodeSequentially();
            boolean shouldShowNoValue = false;
            String noValueLabel = null;
            int seen = 0;
            while (true) {
                // Keys may arrive in any order, and -1 means the structure is finished. A repeated
                // key overwrites the earlier value and leaves its bit set.
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                switch (index) {
                    case -1:
                        compositeDecoder.endStructure(getDescriptor());
                        return new VelmeZaInputTypeRadioButtons(seen, noValueLabel, shouldShowNoValue);

                    case 0:
                        shouldShowNoValue = compositeDecoder.decodeBooleanElement(getDescriptor(), 0);
                        seen |= 1;
                        break;

                    case 1:
                        noValueLabel = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, noValueLabel);
                        seen |= 2;
                        break;

                    // Any index other than 0 and 1 fails the decode with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Lists one serializer per element in descriptor order; the label's serializer is
            // nullable because the field may be null.
            return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the array held in StyleableAttributes.serializers on every call rather than
            // building a new one.
            return StyleableAttributes.serializers;
        }
    }

    @Override
    public final String toString() {
        return "VelmeZaInputTypeRadioButtons(" +
                "shouldShowNoValue=" + shouldShowNoValue + ", " +
                "noValueLabel=" + noValueLabel + ")";
    }

    @Override
    public final int hashCode() {
        // Starts from 1 or 0 for the boolean, then mixes in the label. For example, true with a
        // null label gives 1 * 31 + 0 = 31.
        int result = shouldShowNoValue ? 1 : 0;
        result = result * 31 + (noValueLabel == null ? 0 : noValueLabel.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof VelmeZaInputTypeRadioButtons))
            return false;
        VelmeZaInputTypeRadioButtons that = (VelmeZaInputTypeRadioButtons) obj;
        boolean shouldShowNoValue = that.shouldShowNoValue;
        if (this.shouldShowNoValue != shouldShowNoValue)
            return false;
        // Intrinsics.areEqual is null-safe, so two null labels count as equal.
        if (!Intrinsics.areEqual(noValueLabel, that.noValueLabel))
            return false;
        return true;
    }

    /**
     * Gives access to the serializer.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Serializer for VelmeZaInputTypeRadioButtons.
         *
         * @return KSerializer
         */
        public final KSerializer<VelmeZaInputTypeRadioButtons> serializer() {
            return VelmeZaInputTypeRadioButtons.$serializer.INSTANCE;
        }
    }
}
