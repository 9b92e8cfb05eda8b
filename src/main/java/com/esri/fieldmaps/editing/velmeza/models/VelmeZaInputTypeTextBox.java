/*
 * Holds the optional minimum and maximum length for a single text-box input as nullable Float
 * values, and converts them with kotlinx.serialization under the serial name text-box. On write,
 * the nested $serializer emits a bound only when it is non-null or the encoder wants defaults. On
 * read it accepts keys in any order and notes each one as a bit, 1 for minLength and 2 for
 * maxLength. The three-value constructor then sets any bound whose bit is clear to null. equals
 * and hashCode cover both bounds.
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

import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


@Serializable
public final class VelmeZaInputTypeTextBox extends VelmeZaInputType {
    /**
     * Shared holder whose serializer() returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * # Minimum Length
     *
     * _Optional: Default `null`._
     *
     * Set the value of the minimum length required on the Input.
     */
    public final Float minLength;

    /**
     * # Maximum Length
     *
     * _Optional: Default `null`._
     *
     * Set the value of the maximum length allowed on the Input.
     */
    public final Float maxLength;

    /**
     * Delegates to the int constructor, which leaves both bounds null.
     */
    public VelmeZaInputTypeTextBox() {
        this(0);
    }

    public VelmeZaInputTypeTextBox(int flags) {
        minLength = null;
        maxLength = null;
    }

    /**
     * Used by the serializer; {@code seen} has a bit set for each field that was present.
     */
    public VelmeZaInputTypeTextBox(int seen, Float minLength, Float maxLength) {
        super(0);
        // No field is required, so this check never throws.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit means the key was absent. For example, {"minLength": 1} yields seen = 1, so
        // minLength is 1.0 and maxLength is null.
        if ((seen & 1) == 0) {
            this.minLength = null;
        } else {
            this.minLength = minLength;
        }
        if ((seen & 2) == 0) {
            this.maxLength = null;
        } else {
            this.maxLength = maxLength;
        }
    }

    /**
     * Serializer for VelmeZaInputTypeTextBox.
     */
    public static final class $serializer implements GeneratedSerializer<VelmeZaInputTypeTextBox> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // minLength is element 0 and maxLength is element 1, and each element's presence bit
            // is 1 << index. The descriptor, serialize, deserialize, childSerializers and the
            // constructor must all keep this order. Both keys are optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("text-box", INSTANCE, 2);
            generatedDescriptor.addElement("minLength", true);
            generatedDescriptor.addElement("maxLength", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        /**
         * Serialize a VelmeZaInputTypeTextBox.
         *
         * @param encoder Encoder
         * @param obj     VelmeZaInputTypeTextBox
         */
        @Override
        public void serialize(Encoder encoder, VelmeZaInputTypeTextBox obj) {
            CompositeEncoder compositeEncoder = encoder.beginStructure(getDescriptor());
            Companion companion = VelmeZaInputTypeTextBox.Companion;
            // Skips a null bound unless the encoder asks for defaults, in which case an explicit
            // null is written; a non-null bound is always written.
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 0) || obj.minLength != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 0, FloatSerializer.INSTANCE, obj.minLength);
            }
            if (compositeEncoder.shouldEncodeElementDefault(getDescriptor(), 1) || obj.maxLength != null) {
                compositeEncoder.encodeNullableSerializableElement(getDescriptor(), 1, FloatSerializer.INSTANCE, obj.maxLength);
            }
            compositeEncoder.endStructure(getDescriptor());
        }

        /**
         * Deserialize a VelmeZaInputTypeTextBox.
         *
         * @param decoder Decoder
         * @return VelmeZaInputTypeTextBox
         */
        @Override
        public VelmeZaInputTypeTextBox deserialize(Decoder decoder) {
            CompositeDecoder compositeDecoder = decoder.beginStructure(getDescriptor());
            // The returned flag is discarded, so reading always proceeds key by key in the loop.
            compositeDecoder.decodeSequentially();
            Float minLength = null;
            Float maxLength = null;
            int seen = 0;
            while (true) {
                // The decoder reports -1 once the structure is exhausted. Order of keys is free,
                // and a key seen twice keeps the later value.
                int index = compositeDecoder.decodeElementIndex(getDescriptor());
                switch (index) {
                    case -1:
                        compositeDecoder.endStructure(getDescriptor());
                        return new VelmeZaInputTypeTextBox(seen, minLength, maxLength);

                    case 0:
                        minLength = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 0, FloatSerializer.INSTANCE, minLength);
                        seen |= 1;
                        break;

                    case 1:
                        maxLength = compositeDecoder.decodeNullableSerializableElement(getDescriptor(), 1, FloatSerializer.INSTANCE, maxLength);
                        seen |= 2;
                        break;

                    // Indexes other than 0 and 1 end decoding with UnknownFieldException.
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
            // Nullable Float serializers for both elements, listed in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE), BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }
    }

    @Override
    public final String toString() {
        return "VelmeZaInputTypeTextBox(" +
                "minLength=" + minLength + ", " +
                "maxLength=" + maxLength + ")";
    }

    @Override
    public final int hashCode() {
        // Each null bound counts as 0. For example, minLength 1.0 and maxLength null give
        // Float.hashCode(1.0f) * 31.
        int result = minLength == null ? 0 : minLength.hashCode();
        result = result * 31 + (maxLength == null ? 0 : maxLength.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof VelmeZaInputTypeTextBox))
            return false;
        VelmeZaInputTypeTextBox that = (VelmeZaInputTypeTextBox) obj;
        Float minLength = that.minLength;
        // Float.equals compares bit patterns, so NaN matches NaN while 0.0f and -0.0f do not;
        // nulls are handled by Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.minLength, minLength))
            return false;
        if (!Intrinsics.areEqual(maxLength, that.maxLength))
            return false;
        return true;
    }

    /**
     * Gives access to the serializer.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Serializer for VelmeZaInputTypeTextBox.
         *
         * @return KSerializer
         */
        public final KSerializer<VelmeZaInputTypeTextBox> serializer() {
            return VelmeZaInputTypeTextBox.$serializer.INSTANCE;
        }
    }
}
