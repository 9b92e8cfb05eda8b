/*
 * Pairs a URL string with a UUID sync identifier and makes the pair serializable with
 * kotlinx.serialization. The nested $serializer writes url as a string and syncId through
 * UuidSerializer. On reading, it collects both elements in any order and tracks them in a bit
 * mask. The mask-taking constructor checks that mask, so an object is built only when both were
 * present. Application code can build instances directly with the two-argument constructor, which
 * does no checking. Equality, hashing and toString cover both fields.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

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

import app.util2.ContextUtils;

import app.offline.UuidSerializer;

@Serializable
public final class SyncGeodatabaseInfo {
    public static final Companion Companion = new Companion();
    public final String url;
    public final UUID syncId;

    /**
     * The deserializer calls this constructor: bit 0 marks url and bit 1 marks syncId as read, so
     * a complete payload gives 3. A payload with only url gives 1, and 1 & 3 is not 3, so
     * construction fails.
     */
    public SyncGeodatabaseInfo(int seenMask, String url, UUID syncId) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            ContextUtils.throwMissingFields(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // Should throwMissingFields return, throw null still ends the branch with a
            // NullPointerException, which lets the final fields stay unassigned on this path.
            throw null;
        }
        this.url = url;
        this.syncId = syncId;
    }

    /**
     * Takes the values as given, with no null check.
     */
    public SyncGeodatabaseInfo(String url, UUID syncId) {
        this.url = url;
        this.syncId = syncId;
    }

    public static final class Companion {
        public final KSerializer<SyncGeodatabaseInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SyncGeodatabaseInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element order here fixes index 0 for url and index 1 for syncId, used by every
            // method below; false marks both elements as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.SyncGeodatabaseInfo", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("syncId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SyncGeodatabaseInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            composite.decodeSequentially();
            UUID syncId = null;
            boolean running = true;
            int seenMask = 0;
            String url = null;
            // Reads indices until -1 marks the end; a later occurrence of the same element
            // replaces the earlier value.
            while (running) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    url = composite.decodeStringElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (index != 1) {
                    // Any index other than 0, 1 or -1 is not in the descriptor and aborts
                    // decoding.
                    throw new UnknownFieldException(index);
                } else {
                    syncId = composite.decodeSerializableElement(descriptor2, 1, UuidSerializer.INSTANCE, syncId);
                    seenMask |= 2;
                }
            }
            composite.endStructure(descriptor2);
            return new SyncGeodatabaseInfo(seenMask, url, syncId);
        }

        @Override
        public void serialize(Encoder encoder, SyncGeodatabaseInfo syncGeodatabaseInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(syncGeodatabaseInfo, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // Both elements are always written, in index order.
            composite.encodeStringElement(descriptor2, 0, syncGeodatabaseInfo.url);
            composite.encodeSerializableElement(descriptor2, 1, UuidSerializer.INSTANCE, syncGeodatabaseInfo.syncId);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // UuidSerializer is listed for index 1, so anything inspecting the child serializers
            // sees the same serializer that deserialize and serialize use.
            return new KSerializer[]{StringSerializer.INSTANCE, UuidSerializer.INSTANCE};
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncGeodatabaseInfo)) {
            return false;
        }
        SyncGeodatabaseInfo syncGeodatabaseInfo = (SyncGeodatabaseInfo) obj;
        // Intrinsics.areEqual is null-safe, so two null urls compare equal.
        if( ! Intrinsics.areEqual(url, syncGeodatabaseInfo.url) ) return false;
        if( ! Intrinsics.areEqual(syncId, syncGeodatabaseInfo.syncId) ) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 * url hash + syncId hash, consistent with the field-by-field equals.
        int result1 = url.hashCode();
        int result2 = 31 * result1;
        int result3 = syncId.hashCode();
        return result2 + result3;
    }

    @Override
    public String toString() {
        return "SyncGeodatabaseInfo(url="+url+", syncId="+syncId+")";
    }
}
