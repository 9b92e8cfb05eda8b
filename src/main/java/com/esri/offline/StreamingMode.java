/*
 * Enumerates the two streaming modes and serializes each one through kotlinx.serialization by its
 * index in a descriptor with lower-case serial names, "distance" and "time". Encoding sends the
 * ordinal and decoding indexes values(), so the descriptor order must match the declaration order.
 */
package com.esri.offline;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum StreamingMode {
    /**
     * Ordinal 0, serial name "distance"; order here fixes the encoded mapping.
     */
    Distance,
    Time;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<StreamingMode> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<StreamingMode> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Element indices 0 and 1 must line up with Distance and Time.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.StreamingMode", 2);
            enumDescriptor.addElement("distance", false);
            enumDescriptor.addElement("time", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Enum constants have no nested values to serialize.
            return new KSerializer[0];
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
        public StreamingMode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded descriptor index selects the constant by position in values().
            return StreamingMode.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, StreamingMode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Encodes the ordinal, which the format turns into the serial name at that index.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }
}
