/*
 * Holds one flag, whether attachments are downloaded, together with its kotlinx.serialization
 * serializer. The no-argument constructor gives true, but decoding requires the flag to be
 * present, so that default applies only to objects built in code. serialize always writes the
 * flag, so encoded output always contains it.
 */
package com.esri.offline;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OfflineReadOnlyLayerOptions {
    /**
     * True when built with the no-argument constructor; otherwise the decoded value.
     */
    public final boolean downloadAttachments;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<OfflineReadOnlyLayerOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineReadOnlyLayerOptions> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineReadOnlyLayerOptions", INSTANCE, 1);
            // false makes the element required: input without it fails in the mask constructor.
            generatedDescriptor.addElement("downloadAttachments", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public OfflineReadOnlyLayerOptions deserialize(Decoder decoder) {
            int seenMask;
            boolean downloadAttachments;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            boolean decoding = true;
            seenMask = 0;
            downloadAttachments = false;
            // Index 0 is the only known element. -1 ends the loop, and any other index throws
            // UnknownFieldException.
            while (decoding) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key replaces the earlier value; bit 1 records that the flag was
                    // seen.
                    downloadAttachments = composite.decodeBooleanElement(desc, 0);
                    seenMask |= 1;
                }
            }
            composite.endStructure(desc);
            // The mask constructor decides whether the decoded input was complete.
            return new OfflineReadOnlyLayerOptions(seenMask, downloadAttachments);
        }

        @Override
        public void serialize(Encoder encoder, OfflineReadOnlyLayerOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written unconditionally, even when it equals the default true, unlike the optional
            // elements of the sibling settings classes.
            output.encodeBooleanElement(desc, 0, value.downloadAttachments);
            output.endStructure(desc);
        }
    }

    /**
     * Default for options created in code: attachments are downloaded.
     */
    public OfflineReadOnlyLayerOptions() {
        this.downloadAttachments = true;
    }

    // Used by the serializer; downloadAttachments must have been decoded.
    public OfflineReadOnlyLayerOptions(int seenMask, boolean downloadAttachments) {
        // Example: an empty object decodes with mask 0, and 0 & 1 ≠ 1, so a missing-field
        // exception names downloadAttachments.
        if ((seenMask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.downloadAttachments = downloadAttachments;
    }

    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof OfflineReadOnlyLayerOptions)) {
            return false;
        }
        // Equality rests only on the flag.
        return this.downloadAttachments == ((OfflineReadOnlyLayerOptions) otherObj).downloadAttachments;
    }

    public final int hashCode() {
        // 1 for true and 0 for false, consistent with equals.
        return this.downloadAttachments ? 1 : 0;
    }

    public final String toString() {
        return "OfflineReadOnlyLayerOptions(downloadAttachments=" + this.downloadAttachments + ")";
    }
}
