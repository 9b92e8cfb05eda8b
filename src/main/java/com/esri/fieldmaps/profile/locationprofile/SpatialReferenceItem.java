/*
 * Immutable list entry pairing a spatial reference name with its wkid, with value equality and a
 * kotlinx serializer. The nested $serializer writes name as element 0 and wkid as element 1. On
 * reading it records which elements arrived in a bitmask passed to the three-argument constructor,
 * which rejects input lacking either field. Companion.serializer returns the single serializer
 * instance built in the static block.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.jvm.internal.Intrinsics;

import app.featureutils.StyleableAttributes;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

/**
 * The spatial reference item.
 *
 * @param name The spatial reference name.
 * @param wkid The spatial reference WKID.
 */
@Serializable
public final class SpatialReferenceItem {

    public static final Companion Companion = new Companion();

    /**
     * Used by the serializer; both fields must have been read.
     */
    public SpatialReferenceItem(int seen, String name, int wkid) {
        // Bit 1 marks name and bit 2 marks wkid, so only seen values with both bits pass; e.g.
        // seen = 1 gives 1 & 3 = 1, and the missing wkid is reported through throwMissingFields.
        if (3 != (seen & 3)) {
            ContextUtils.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.wkid = wkid;
    }

    public final String name;

    public final int wkid;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpatialReferenceItem)) {
            return false;
        }

        SpatialReferenceItem item = (SpatialReferenceItem) other;

        // areEqual compares names null-safely; two items are equal only when both name and wkid
        // match.
        return Intrinsics.areEqual(this.name, item.name) && this.wkid == item.wkid;
    }

    @Override
    public final int hashCode() {
        // Combines as wkid + 31 × name hash; e.g. wkid 10 with a name hash of 2 gives 10 + 62 =
        // 72.
        return Integer.hashCode(this.wkid) + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Produces text such as SpatialReferenceItem(name=A, wkid=5).
        StringBuilder builder = new StringBuilder();
        builder.append("SpatialReferenceItem(name=");
        builder.append(this.name);
        builder.append(", wkid=");
        builder.append(this.wkid);
        builder.append(")");
        return builder.toString();
    }

    public static final class Companion {
        public final KSerializer<SpatialReferenceItem> serializer() {
            return SpatialReferenceItem.$serializer.INSTANCE;
        }
    }

    /**
     * Generated serializer for {@link SpatialReferenceItem}
     */
    public static final class $serializer implements GeneratedSerializer<SpatialReferenceItem> {
        /**
         * Single shared serializer, assigned in the static block before the descriptor that refers
         * to it.
         */
        public static final SpatialReferenceItem.$serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order: string for name at index 0, int for wkid at
            // index 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override
        public SpatialReferenceItem deserialize(Decoder decoder) {
            Decoder input = decoder;
            Intrinsics.checkNotNullParameter(input, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder composite = input.beginStructure(descriptor);
            composite.decodeSequentially();
            // Placeholders null and 0 remain if an element never arrives; the constructor then
            // throws because that element's bit in seen is unset.
            String name = (String) null;
            boolean reading = true;
            int wkid = 0;
            int seen = 0;

            // The outer loop runs once: the inner loop reads until the end marker, then the method
            // returns.
            while (true) {
                while (reading) {
                    // -1 is the decoder's end-of-structure signal; each field index sets its own
                    // bit, so a repeated field just overwrites the earlier value.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            name = composite.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            wkid = composite.decodeIntElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            // Any index beyond 1 has no matching property and aborts decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }

                composite.endStructure(descriptor);
                // E.g. seen = 3 after both fields builds the item; seen = 2 means name never
                // arrived and the constructor reports it missing.
                return new SpatialReferenceItem(seen, name, wkid);
            }
        }

        @Override
        public void serialize(Encoder encoder, SpatialReferenceItem value) {
            Encoder output = encoder;
            Intrinsics.checkNotNullParameter(output, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            // Elements are written in descriptor order, name at index 0 then wkid at index 1,
            // between beginStructure and endStructure.
            CompositeEncoder composite = output.beginStructure(descriptor);
            SpatialReferenceItem.Companion companion = SpatialReferenceItem.Companion;
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            composite.encodeStringElement(descriptor, 0, value.name);
            composite.encodeIntElement(descriptor, 1, value.wkid);
            composite.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            SpatialReferenceItem.$serializer serializer = new SpatialReferenceItem.$serializer();
            INSTANCE = serializer;
            // The descriptor is named by the fully qualified class name and declares two elements,
            // matching the count passed here.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem", serializer, 2);
            // The false flag marks each element as not optional, so both must be present when
            // decoding.
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("wkid", false);
            descriptor = generatedDescriptor;
        }
    }
}
