/*
 * Holds one reference-basemap file name, which may be null, and converts it to and from
 * kotlinx.serialization formats. Its serial key is referenceBasemapName while the Java field is
 * referenceBasemapFilename, so anything reading the JSON must use the serial key. The $serializer
 * decodes the element and records it in a seen-bit mask. The mask constructor requires that bit,
 * so the key must be present even though its value may be null.
 */
package com.esri.offline;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.featureutils.StyleableAttributes;

import app.util2.ContextUtils;

@Serializable
public final class OfflineBasemap {

    public static final Companion Companion = new Companion();
    /**
     * Null only when the input carries an explicit null; the key itself cannot be absent.
     */
    public final String referenceBasemapFilename;

    public static final class $serializer implements GeneratedSerializer<OfflineBasemap> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineBasemap", instance, 1);
            // This string, not the Java field name, is the key that is read and written. The false
            // flag makes the element required.
            generatedDescriptor.addElement("referenceBasemapName", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Nullable string serializer, so the required key accepts both a string and null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final OfflineBasemap deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            boolean reading = true;
            // Held as Object because the nullable decode call returns an untyped value. It is cast
            // to String when the result is constructed.
            Object basemapName = null;
            int seenFields = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    // Index 0 is the only element; any other index aborts decoding, and -1 ends
                    // the loop.
                    throw new UnknownFieldException(index);
                } else {
                    basemapName = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, basemapName);
                    seenFields |= 1;
                }
            }
            input.endStructure(serialDesc);
            return new OfflineBasemap(seenFields, (String) basemapName);
        }

        @Override
        public final void serialize(Encoder encoder, OfflineBasemap value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Written every time, including when null, because the element is not optional. With
            // default Json settings a null name appears as an explicit null.
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.referenceBasemapFilename);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<OfflineBasemap> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public OfflineBasemap(int seenFields, String referenceBasemapFilename) {
        // Mask 1 is the single element's bit. Decoding {} gives seenFields 0, and 0 & 1 = 0, so
        // construction fails. An explicit null still sets the bit and passes.
        if (1 != (seenFields & 1)) {
            ContextUtils.throwMissingFields(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns. Throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.referenceBasemapFilename = referenceBasemapFilename;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineBasemap)) {
            return false;
        }
        return Intrinsics.areEqual(this.referenceBasemapFilename, ((OfflineBasemap) obj).referenceBasemapFilename);
    }

    @Override
    public final int hashCode() {
        // A null name hashes to 0, which is consistent with equals treating two nulls as equal.
        String filename = this.referenceBasemapFilename;
        if (filename == null) {
            return 0;
        }
        return filename.hashCode();
    }

    @Override
    public final String toString() {
        return "OfflineBasemap(referenceBasemapFilename=" + this.referenceBasemapFilename + ")";
    }
}
