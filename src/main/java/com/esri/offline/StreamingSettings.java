/*
 * Holds three required streaming values, a flag, a mode and an interval, and converts them to and
 * from any kotlinx.serialization format through the nested $serializer. Decoding reads elements in
 * whatever order the format supplies and records each one in a bit mask. It hands that mask to the
 * mask-taking constructor, which rejects the result unless all three bits are set. Encoding writes
 * all three elements in index order. Companion.serializer() returns $serializer.INSTANCE, the
 * single instance created together with its descriptor when $serializer is first initialized.
 */
package com.esri.offline;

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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class StreamingSettings {
    public static final Companion Companion = new Companion();
    public final boolean isStreamingEnabled;
    public final StreamingMode streamingMode;
    public final double streamingInterval;

    /**
     * The deserializer calls this constructor with a bit mask: bits 0, 1 and 2 of seenMask mark
     * isStreamingEnabled, streamingMode and streamingInterval as read. For example, a payload
     * without the interval gives seenMask 3, and 3 & 7 is 3, not 7, so construction fails.
     */
    public StreamingSettings(int seenMask, boolean isStreamingEnabled, StreamingMode streamingMode, double streamingInterval) {
        // all three fields are required
        if (7 != (seenMask & 7)) {
            ContextUtils.throwMissingFields(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throw null raises a NullPointerException, so this
            // branch never reaches the final-field assignments below.
            throw null;
        }
        this.isStreamingEnabled = isStreamingEnabled;
        this.streamingMode = streamingMode;
        this.streamingInterval = streamingInterval;
    }

    public static final class Companion {
        public final KSerializer<StreamingSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<StreamingSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Element indices 0 to 2 follow the addElement order, and deserialize, serialize and
            // childSerializers all rely on that same order. The false flag marks each element as
            // having no default, which matches the 7 mask check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.StreamingSettings", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("isStreamingEnabled", false);
            pluginGeneratedSerialDescriptor.addElement("streamingMode", false);
            pluginGeneratedSerialDescriptor.addElement("streamingInterval", false);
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
        public StreamingSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            composite.decodeSequentially();
            StreamingMode mode = null;
            boolean running = true;
            double interval = 0.0d;
            boolean enabled = false;
            int seenMask = 0;
            // Loops until decodeElementIndex returns -1, the end of the structure; an index
            // repeated in the input overwrites the earlier value and sets the same bit again.
            while (running) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    enabled = composite.decodeBooleanElement(descriptor2, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    mode = composite.decodeSerializableElement(descriptor2, 1, StreamingMode.$serializer.INSTANCE, mode);
                    seenMask |= 2;
                } else if (index != 2) {
                    // Any index beyond 2 means the format reported an element this descriptor does
                    // not define, so decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    interval = composite.decodeDoubleElement(descriptor2, 2);
                    seenMask |= 4;
                }
            }
            composite.endStructure(descriptor2);
            // The required-field check happens in the constructor, which receives the accumulated
            // mask.
            return new StreamingSettings(seenMask, enabled, mode, interval);
        }

        @Override
        public void serialize(Encoder encoder, StreamingSettings streamingSettings) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(streamingSettings, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            Intrinsics.checkNotNullParameter(composite, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // Every field is written regardless of shouldEncodeElementDefault, since none of the
            // elements has a default.
            composite.encodeBooleanElement(descriptor2, 0, streamingSettings.isStreamingEnabled);
            composite.encodeSerializableElement(descriptor2, 1, StreamingMode.$serializer.INSTANCE, streamingSettings.streamingMode);
            composite.encodeDoubleElement(descriptor2, 2, streamingSettings.streamingInterval);
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches descriptor indices 0, 1 and 2.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StreamingMode.$serializer.INSTANCE, DoubleSerializer.INSTANCE};
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamingSettings)) {
            return false;
        }

        // Safe cast
        StreamingSettings other = (StreamingSettings) obj;

        if( isStreamingEnabled != other.isStreamingEnabled ) return false;
        // streamingMode is compared by identity, not with equals.
        if( streamingMode != other.streamingMode ) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode used below.
        if( Double.compare( streamingInterval, other.streamingInterval ) != 0 ) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * (31 * flag + mode hash) + interval hash. With
        // isStreamingEnabled true and a mode hash of 5, that is 31 * 36 = 1116 plus the interval
        // hash.
        int result1 = isStreamingEnabled ? 1 : 0;
        int result2 = 31 * result1;
        int result3 = streamingMode.hashCode();
        int result4 = 31 * ( result2 + result3 );
        int result5 = Double.hashCode( streamingInterval );
        return result4 + result5;
    }

    @Override
    public String toString() {
        return (
            "StreamingSettings(" +
            "isStreamingEnabled=" + isStreamingEnabled + ", " +
            "streamingMode=" + streamingMode + ", " +
            "streamingInterval=" + streamingInterval +
            ')'
        );
    }
}
