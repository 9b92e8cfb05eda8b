/*
 * Holds the optional minimum and maximum length of a barcode-scanner input and converts it to and
 * from the "barcode-scanner" serial form. $serializer reads elements by index into locals, records
 * each one it sees in a bit mask, and passes both to the mask constructor, which sets any absent
 * length to null. When writing, each length is emitted only when it is non-null or the format asks
 * for defaults, so decoding that output yields an equal object. Equality and hashing cover both
 * lengths.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VelmeZaInputTypeBarcodeScanner extends VelmeZaInputType {
    public static final Companion Companion = new Companion();
    /**
     * Null both from the no-argument constructor and when the element is absent on decode.
     */
    public final Float minLength;
    public final Float maxLength;

    public VelmeZaInputTypeBarcodeScanner() {
        this.minLength = null;
        this.maxLength = null;
    }

    /**
     * Bit 1 of seen marks minLength and bit 2 maxLength, and a clear bit makes the field null
     * whatever the argument holds. For example, data with only maxLength 12 gives seen = 2, so
     * minLength is null and maxLength is 12.
     */
    public VelmeZaInputTypeBarcodeScanner(int seen, Float minLength, Float maxLength) {
        super(0);
        // No element is required, so this mask check never fails.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelmeZaInputTypeBarcodeScanner)) {
            return false;
        } else {
            VelmeZaInputTypeBarcodeScanner scanner = (VelmeZaInputTypeBarcodeScanner) other;
            // Intrinsics.areEqual is null-aware, so two null lengths are equal and a null never
            // equals a value.
            if (!Intrinsics.areEqual(this.minLength, scanner.minLength)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.maxLength, scanner.maxLength);
            }
        }
    }

    @Override
    public final int hashCode() {
        int minHash;
        if (this.minLength == null) {
            minHash = 0;
        } else {
            minHash = this.minLength.hashCode();
        }

        int maxHash = 0;
        if (this.maxLength != null) {
            maxHash = this.maxLength.hashCode();
        }

        // Nulls count as 0, so the no-argument object hashes to 0*31+0 = 0.
        return minHash * 31 + maxHash;
    }

    @Override
    public final String toString() {
        return "VelmeZaInputTypeBarcodeScanner(minLength=" + this.minLength + ", maxLength=" + this.maxLength + ")";
    }

    public static final class Companion {
        /**
         * The sealed serializer built by SerializerFactory holds this same instance for the
         * barcode-scanner subtype.
         */
        public final KSerializer<VelmeZaInputTypeBarcodeScanner> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<VelmeZaInputTypeBarcodeScanner> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element order fixes the serial form: 0 is minLength and 1 is maxLength, and these
         * positions must match the indexes in deserialize, serialize, childSerializers and the
         * constructor's mask bits.
         */
        public static final SerialDescriptor descriptor;

        static {
            // The count 2 must equal the number of addElement calls; true marks each element
            // optional, so leaving it out is not an error.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("barcode-scanner", INSTANCE, 2);
            generatedDescriptor.addElement("minLength", true);
            generatedDescriptor.addElement("maxLength", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public VelmeZaInputTypeBarcodeScanner deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object minLength = null;
            boolean reading = true;
            int seen = 0;
            Object maxLength = null;
            // Runs until decodeElementIndex returns -1, the library's done marker; any other index
            // outside 0..1 aborts with UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    minLength = input.decodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, minLength);
                    // Setting the bit makes the constructor keep the decoded value, even an
                    // explicit null, instead of the default.
                    seen |= 1;
                } else if (index == 1) {
                    maxLength = input.decodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, maxLength);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new VelmeZaInputTypeBarcodeScanner(seen, (Float) minLength, (Float) maxLength);
        }

        @Override
        public void serialize(Encoder encoder, VelmeZaInputTypeBarcodeScanner value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Null is the default, so unless the format asks for defaults a null length is left
            // out.
            boolean encodeMinLength = output.shouldEncodeElementDefault(descriptor, 0);
            Float minLength = value.minLength;
            if (encodeMinLength || minLength != null) {
                output.encodeNullableSerializableElement(descriptor, 0, FloatSerializer.INSTANCE, minLength);
            }

            boolean encodeMaxLength = output.shouldEncodeElementDefault(descriptor, 1);
            Float maxLength = value.maxLength;
            if (encodeMaxLength || maxLength != null) {
                output.encodeNullableSerializableElement(descriptor, 1, FloatSerializer.INSTANCE, maxLength);
            }

            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
            // Nullable wrappers, since both fields hold a Float that may be null.
            serializers[0] = BuiltinSerializersKt.getNullable(floatSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(floatSerializer);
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
