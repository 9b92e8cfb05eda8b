/*
 * Wraps a single integer wkid as a serializable value that SimplePoint embeds and later turns into
 * a runtime spatial reference. Its $serializer writes the wkid as element 0. On reading, it sets
 * bit 1 of a mask when wkid arrives, and the two-argument constructor rejects a mask without that
 * bit. Equality and hashing depend on wkid alone.
 */
package com.esri.agsutilities;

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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class SimpleSpatialReference {

    public static final Companion Companion = new Companion();

    /**
     * The only value this type carries, so two instances with the same wkid are interchangeable
     * for equals and hashCode.
     */
    public final int wkid;

    public SimpleSpatialReference(int wkid) {
        this.wkid = wkid;
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public SimpleSpatialReference(int seen, int wkid) {
        // wkid is required, so bit 1 must be set. Input without wkid leaves seen = 0, and 0 & 1 =
        // 0, so construction stops.
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Throwing null raises a NullPointerException, so the constructor never completes with
            // an unset wkid.
            throw null;
        }
        this.wkid = wkid;
    }

    @Override // kotlin.Any
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleSpatialReference)) {
            return false;
        }
        return this.wkid == ((SimpleSpatialReference) other).wkid;
    }

    @Override // kotlin.Any
    public final int hashCode() {
        // Consistent with equals because both use only wkid; Integer.hashCode returns the wkid
        // value itself.
        return Integer.hashCode(this.wkid);
    }

    @Override // kotlin.Any
    public final String toString() {
        return new StringBuilder("SimpleSpatialReference(wkid=").append(this.wkid).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<SimpleSpatialReference> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SimpleSpatialReference> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.SimpleSpatialReference", INSTANCE, 1);
            // The element is required, so serialize always writes it and deserialize insists on
            // it. The name wkid is the key used in encoded output.
            pluginGeneratedSerialDescriptor.addElement("wkid", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, SimpleSpatialReference simpleSpatialReference) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(simpleSpatialReference, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = SimpleSpatialReference.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Index 0 must match the single element declared in the descriptor and read back in
            // deserialize.
            beginStructure.encodeIntElement(serialDescriptor, 0, simpleSpatialReference.wkid);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final SimpleSpatialReference deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            boolean running = true;
            int seen = 0;
            int wkid = 0;
            // Loops until decodeElementIndex returns -1. Index 0 reads wkid, any other index
            // throws UnknownFieldException, and a repeated wkid keeps the last value.
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    wkid = beginStructure.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // If wkid never appeared, both wkid and seen are still 0. The constructor then rejects
            // the input rather than returning a reference with wkid 0.
            return new SimpleSpatialReference(seen, wkid);
        }
    }
}
