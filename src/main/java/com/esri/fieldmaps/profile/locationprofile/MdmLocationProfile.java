/*
 * Holds a location profile as six fields and converts it to and from kotlinx.serialization
 * formats. The nested serializer decodes elements in any order, records each element it reads as
 * one bit of a mask, and passes that mask to the constructor. The constructor rejects input
 * lacking any of the first three elements and sets each optional field to null when its element
 * was not read. Encoding always writes the three required elements and writes each optional one
 * only when it is non-null or the format asks for defaults. equals, hashCode and toString cover
 * all six fields.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class MdmLocationProfile {
    /**
     * Static holder that exposes the generated serializer through serializer().
     */
    public static final Companion Companion = new Companion();

    /**
     * Required; hashCode calls name.hashCode() directly, while the optional fields below are
     * hashed with a null check.
     */
    public final String name;
    /**
     * Required integers read with decodeIntElement; an absent one never reaches these fields
     * because the constructor's mask check throws first.
     */
    public final int mapCoordinateSystem;
    public final int gnssCoordinateSystem;
    /**
     * Optional, like the two fields below; null when the element was absent from the input or
     * encoded as null.
     */
    public final String horizontalDatumTransformationName;
    public final String verticalCoordinateSystem;
    public final String verticalTransformationName;

    /**
     * seen1 holds one bit per property in descriptor order: 1 name, 2 mapCoordinateSystem, 4
     * gnssCoordinateSystem, then 8, 16 and 32 for the three optional strings.
     */
    public MdmLocationProfile(int seen1, String name,
                              int mapCoordinateSystem,
                              int gnssCoordinateSystem,
                              String horizontalDatumTransformationName,
                              String verticalCoordinateSystem,
                              String verticalTransformationName) {
        // The first three properties are required.
        if (7 != (seen1 & 7)) {
            // Example: seen1 = 13 (1 + 4 + 8) gives 13 & 7 = 5, not 7, so the call throws because
            // bit 2, mapCoordinateSystem, is missing; the helper gets the mask and descriptor to
            // name the absent elements.
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.mapCoordinateSystem = mapCoordinateSystem;
        this.gnssCoordinateSystem = gnssCoordinateSystem;
        // A clear optional bit forces null even if a non-null argument was passed, so only
        // elements actually read are kept.
        if ((seen1 & 8) == 0) {
            this.horizontalDatumTransformationName = null;
        } else {
            this.horizontalDatumTransformationName = horizontalDatumTransformationName;
        }

        if ((seen1 & 16) == 0) {
            this.verticalCoordinateSystem = null;
        } else {
            this.verticalCoordinateSystem = verticalCoordinateSystem;
        }

        if ((seen1 & 32) == 0) {
            this.verticalTransformationName = null;
        } else {
            this.verticalTransformationName = verticalTransformationName;
        }

    }

    /**
     * Compares all six fields in declaration order and stops at the first difference;
     * Intrinsics.areEqual handles null strings and treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MdmLocationProfile)) {
            return false;
        } else {
            MdmLocationProfile that = (MdmLocationProfile) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.mapCoordinateSystem != that.mapCoordinateSystem) {
                return false;
            } else if (this.gnssCoordinateSystem != that.gnssCoordinateSystem) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalDatumTransformationName, that.horizontalDatumTransformationName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.verticalCoordinateSystem, that.verticalCoordinateSystem)) {
                return false;
            } else if (!Intrinsics.areEqual(this.verticalTransformationName, that.verticalTransformationName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals' order with the factor 31, so equal profiles hash equally;
        // each null optional adds 0. Example: name hash h, both ints 0 and all optionals null give
        // h * 31^5.
        int result = this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.mapCoordinateSystem);
        result = result * 31 + Integer.hashCode(this.gnssCoordinateSystem);
        result = result * 31 + (this.horizontalDatumTransformationName == null ? 0 : this.horizontalDatumTransformationName.hashCode());
        result = result * 31 + (this.verticalCoordinateSystem == null ? 0 : this.verticalCoordinateSystem.hashCode());
        result = result * 31 + (this.verticalTransformationName == null ? 0 : this.verticalTransformationName.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field; null optionals print as the text null.
        return "MdmLocationProfile(name=" + this.name
                       + ", mapCoordinateSystem=" + this.mapCoordinateSystem
                       + ", gnssCoordinateSystem=" + this.gnssCoordinateSystem
                       + ", horizontalDatumTransformationName=" + this.horizontalDatumTransformationName
                       + ", verticalCoordinateSystem=" + this.verticalCoordinateSystem
                       + ", verticalTransformationName=" + this.verticalTransformationName + ")";
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance that both encoding and decoding use.
         */
        public final KSerializer<MdmLocationProfile> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<MdmLocationProfile> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Element names, order and optional flags; indices 0 to 5 here match the seen bits 1, 2,
         * 4, 8, 16, 32 and the indices used in serialize and deserialize.
         */
        public static final SerialDescriptor descriptor;

        static {
            // Built once when the class loads; INSTANCE is declared above this block, so it is
            // already set when passed to the descriptor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.esri.fieldmaps.profile.locationprofile.MdmLocationProfile", INSTANCE, 6);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("mapCoordinateSystem", false);
            serialDescriptor.addElement("gnssCoordinateSystem", false);
            // true marks the element as optional, so formats may omit it and decoding does not
            // demand it.
            serialDescriptor.addElement("horizontalDatumTransformationName", true);
            serialDescriptor.addElement("verticalCoordinateSystem", true);
            serialDescriptor.addElement("verticalTransformationName", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public MdmLocationProfile deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            boolean decoding = true;
            // Bitmask of elements read so far; the constructor checks it, not this method.
            int seen = 0;
            String name = null;
            // Defaults for absent elements; a missing int stays 0 here, but the constructor
            // rejects it through the mask.
            int mapCoordinateSystem = 0;
            int gnssCoordinateSystem = 0;
            String horizontalDatumTransformationName = null;
            String verticalCoordinateSystem = null;
            String verticalTransformationName = null;
            while (decoding) {
                // Elements may arrive in any order; -1 marks the end of the structure.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    // Each case reads its element and sets the bit for its index, e.g. index 2
                    // sets 4; a repeated element is read again and leaves the mask unchanged.
                    case 0:
                        name = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        mapCoordinateSystem = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        gnssCoordinateSystem = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        // The value read so far is passed along as the previous value for this
                        // nullable element.
                        horizontalDatumTransformationName = input.decodeNullableSerializableElement(
                                descriptor, 3, StringSerializer.INSTANCE, horizontalDatumTransformationName);
                        seen |= 8;
                        continue;
                    case 4:
                        verticalCoordinateSystem = input.decodeNullableSerializableElement(
                                descriptor, 4, StringSerializer.INSTANCE, verticalCoordinateSystem);
                        seen |= 16;
                        continue;
                    case 5:
                        verticalTransformationName = input.decodeNullableSerializableElement(
                                descriptor, 5, StringSerializer.INSTANCE, verticalTransformationName);
                        seen |= 32;
                        continue;
                    default:
                        // An index outside 0 to 5 has no field, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(descriptor);
            return new MdmLocationProfile(seen, name,
                                                 mapCoordinateSystem,
                                                 gnssCoordinateSystem,
                                                 horizontalDatumTransformationName,
                                                 verticalCoordinateSystem,
                                                 verticalTransformationName);
        }

        @Override
        public void serialize(Encoder encoder, MdmLocationProfile value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Required elements are written unconditionally, in descriptor order.
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeIntElement(descriptor, 1, value.mapCoordinateSystem);
            output.encodeIntElement(descriptor, 2, value.gnssCoordinateSystem);
            // Optional properties are written only when set or when defaults are to be encoded.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.horizontalDatumTransformationName != null) {
                // Example: with horizontalDatumTransformationName null and defaults not encoded,
                // element 3 is left out; decoding then leaves bit 8 clear and the field comes back
                // null, so the value survives the round trip.
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE,
                        value.horizontalDatumTransformationName);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.verticalCoordinateSystem != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE,
                        value.verticalCoordinateSystem);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.verticalTransformationName != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE,
                        value.verticalTransformationName);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, indexed as in the descriptor.
            KSerializer<?>[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            // Indices 1 and 2 share the single IntSerializer instance.
            serializers[2] = serializers[1] = IntSerializer.INSTANCE;
            // Nullable wrappers match the nullable reads and writes used for elements 3 to 5.
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
