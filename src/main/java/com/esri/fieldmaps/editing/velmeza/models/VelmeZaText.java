/*
 * Holds a text element's content, the format of that content and a visibility expression, all
 * optional strings, and converts them with kotlinx.serialization under the serial name text. The
 * nested $serializer writes each string only when it is non-null or defaults are forced. It reads
 * keys in any order and records presence with bits 1, 2 and 4. The four-value constructor turns
 * each missing key into null. The text content also serves as the element's label through
 * getLabel.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import app.featureutils.StyleableAttributes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class VelmeZaText extends VelmeZaElement {
    /**
     * Shared holder whose serializer() returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * # Text
     *
     * _Optional._
     *
     * The content of the text element.
     */
    public final String text;

    /**
     * # Text Format
     *
     * _Optional._
     *
     * Describes the format of the `text` property.
     */
    public final String textFormat;

    /**
     * # Visibility Expression
     *
     * _Optional._
     *
     * Determines if an element is visible.
     */
    public final String visibilityExpression;

    /**
     * All three fields start as null, the same result as decoding an empty object.
     */
    public VelmeZaText() {
        text = null;
        textFormat = null;
        visibilityExpression = null;
    }

    /**
     * Used by the serializer; {@code seen} has a bit set for each field that was present.
     *
     * @param text          text
     * @param textFormat    textFormat
     * @param visibilityExp visibilityExpression
     */
    public VelmeZaText(int seen, String text, String textFormat, String visibilityExp) {
        super(0);
        // No field is required, so this check never throws.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 1, 2 and 4 stand for elements 0, 1 and 2. For example, {"text": "Hi",
        // "visibilityExpression": "x"} gives seen = 1 | 4 = 5, so textFormat is null while the
        // other two keep their decoded values.
        if ((seen & 1) == 0) {
            this.text = null;
        } else {
            this.text = text;
        }
        if ((seen & 2) == 0) {
            this.textFormat = null;
        } else {
            this.textFormat = textFormat;
        }
        if ((seen & 4) == 0) {
            this.visibilityExpression = null;
        } else {
            this.visibilityExpression = visibilityExp;
        }
    }

    /**
     * Serializer for VelmeZaText.
     */
    public static final class $serializer implements GeneratedSerializer<VelmeZaText> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The element order text, textFormat, visibilityExpression fixes indexes 0 to 2 and
            // bits 1 << i. serialize, deserialize, childSerializers and the constructor must keep
            // the same order. The serial keys match the field names, and all are optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("text", INSTANCE, 3);
            generatedDescriptor.addElement("text", true);
            generatedDescriptor.addElement("textFormat", true);
            generatedDescriptor.addElement("visibilityExpression", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        /**
         * Serialize a VelmeZaText.
         *
         * @param encoder Encoder
         * @param obj     VelmeZaText
         */
        @Override
        public void serialize(Encoder encoder, VelmeZaText obj) {
            CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
            Companion companion = VelmeZaText.Companion;
            // Each string is left out when null unless the encoder asks for defaults, in which
            // case null is written.
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 0) || obj.text != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, obj.text);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 1) || obj.textFormat != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, obj.textFormat);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 2) || obj.visibilityExpression != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, obj.visibilityExpression);
            }
            compositeEncoder.endStructure(getDescriptor());
        }

        /**
         * Deserialize a VelmeZaText.
         *
         * @param decoder Decoder
         * @return VelmeZaText
         */
        @Override
        public VelmeZaText deserialize(Decoder decoder) {
            CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
            // The result is discarded, so the index loop always does the reading.
            compositeDecoder.decodeSequentially();
            String text = null;
            String textFormat = null;
            String visibilityExp = null;
            int seen = 0;
            while (true) {
                // -1 marks the end of the structure. Keys may come in any order, and a repeated
                // key overwrites the earlier one.
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                switch (index) {
                    case -1:
                        compositeDecoder.endStructure(getDescriptor());
                        return new VelmeZaText(seen, text, textFormat, visibilityExp);

                    case 0:
                        text = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, text);
                        seen |= 1;
                        break;

                    case 1:
                        textFormat = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, StringSerializer.INSTANCE, textFormat);
                        seen |= 2;
                        break;

                    case 2:
                        visibilityExp = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 2, StringSerializer.INSTANCE, visibilityExp);
                        seen |= 4;
                        break;

                    // Indexes other than 0 to 2 abort decoding with UnknownFieldException.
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
            // One nullable String serializer per element, in the descriptor's order.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the array held in StyleableAttributes.serializers on every call.
            return StyleableAttributes.serializers;
        }
    }

    /**
     * Gives access to the serializer.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Serializer for VelmeZaText.
         *
         * @return KSerializer
         */
        public final KSerializer<VelmeZaText> serializer() {
            return VelmeZaText.$serializer.INSTANCE;
        }
    }

    /**
     * The result is null when the text key was absent, so callers of getLabel must allow for a
     * null label.
     */
    @Override
    public final String getLabel() {
        // Returns text as the label.
        return text;
    }
}
