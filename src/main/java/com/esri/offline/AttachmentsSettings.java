/*
 * Wraps the single required photo size setting for attachments and converts it through the nested
 * $serializer. Decoding marks the element in a one-bit mask, and the constructor rejects a
 * structure that lacks it. Encoding always writes it.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class AttachmentsSettings {
    public static final Companion Companion = new Companion();
    public final PhotoSize photoSize;

    /**
     * seen must have bit 1 set, meaning photoSize was decoded. An empty structure gives seen = 0,
     * and since 0 & 1 is not 1, the missing-field path runs.
     */
    public AttachmentsSettings(int seen, PhotoSize photoSize) {
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If the reporting call returns, throw null still stops construction with a
            // NullPointerException.
            throw null;
        }
        this.photoSize = photoSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AttachmentsSettings)) return false;

        AttachmentsSettings that = (AttachmentsSettings) other;
        // Enum constants are singletons, so reference comparison is enough for equality.
        if (this.photoSize != that.photoSize) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity based, so this value is stable only within one process.
        return this.photoSize.hashCode();
    }

    @Override
    public final String toString() {
        return "AttachmentsSettings(photoSize=" + this.photoSize + ')';
    }

    public static final class Companion {
        public final KSerializer<AttachmentsSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AttachmentsSettings> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.esri.offline.AttachmentsSettings", INSTANCE, 1);
            // photoSize is required, marked by false, so a format must supply it under this key.
            serialDesc.addElement("photoSize", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{PhotoSize.$serializer.INSTANCE};
        }

        @Override
        public AttachmentsSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            int seen = 0;
            Object photoSize = null;
            int loop = 1;
            while (loop != 0) {
                // Reads indices until DECODE_DONE. A repeated photoSize overwrites the earlier
                // one, and any other index raises UnknownFieldException.
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = 0;
                        break;
                    case 0:
                        // The current value is passed as the previous value for the decoder to use
                        // if the key repeats.
                        photoSize = dec.decodeSerializableElement(desc, 0, PhotoSize.$serializer.INSTANCE, photoSize);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            // photoSize is still null here only when its bit is unset, and the constructor rejects
            // that case.
            return new AttachmentsSettings(seen, (PhotoSize) photoSize);
        }

        @Override
        public void serialize(Encoder encoder, AttachmentsSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            // Written without a default check because the element has no default.
            output.encodeSerializableElement(desc, 0, PhotoSize.$serializer.INSTANCE, value.photoSize);
            output.endStructure(desc);
        }
    }
}
